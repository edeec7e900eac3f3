package com.zalberio.beans.util;

import com.zalberio.mapj.LogProvider;

import java.awt.Toolkit;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * NumericDocument is a document for a JTextComponent (usually a JTextField)
 * that enforces a valid numeric entry.  It uses a NumberFormat instance for the
 * current locale to determine what are valid digits and grouping and decimal
 * separators. A minus sign is also supported.
 */

public class NumericDocument extends PlainDocument {

   /** format for numbers used to validate entry */
   private NumberFormat numberFormat;

   /** flag to indicate if negative numbers are allowed. */
   private boolean allowNegative;

   /** flag to indicate if a blank entry is allowed. */
   private boolean allowBlank;

   /** character used to specify valid decimal separator for numeric entry. */
   private char decimalSeparator;

   /** character used to specify valid grouping separator for numeric entry. */
   private char groupingSeparator;

   /** character used to specify minus sign for numeric entry. */
   private char minusSign;

   /** default value for allowBlank flag. */
   private static final boolean DEFAULT_ALLOW_BLANK = false;

   /** default value for allowNegative flag. */
   private static final boolean DEFAULT_ALLOW_NEGATIVE = true;

   /**
    * Constructs a NumericDocument.  A NumberFormat instance is constructed to
    * determine what are valid digits, and grouping and decimal separators used.
    * The document is set up to accept an entry that includes negative numbers,
    * with blank entries not allowed.
    */
   public NumericDocument() {
      // The defaults allow negative numbers and refuse blank entry.
      this(DEFAULT_ALLOW_NEGATIVE, DEFAULT_ALLOW_BLANK);
   }

   /**
    * Constructs a NumericDocument.  A NumberFormat instance is constructed to
    * determine what are valid digits, and grouping and decimal separators used.
    * Blank entries are not allowed.
    *
    * @param   allowNegative accepts negative numbers if true, prohibits negative numbers if false.
    */
   public NumericDocument(boolean allowNegative) {
      this(allowNegative, DEFAULT_ALLOW_BLANK);
   }

   /**
    * Constructs a NumericDocument.  A NumberFormat instance is constructed to
    * determine what are valid digits, and grouping and decimal separators used.
    *
    * @param allowNegative accepts negative numbers if true, prohibits negative numbers if false.
    * @param allowBlank accepts blank entry if true, prohibits blank numbers if false.
    */
   public NumericDocument(boolean allowNegative, boolean allowBlank) {
      this.allowNegative = allowNegative;
      this.allowBlank = allowBlank;
      // The format and the separator symbols both come from the default locale, so digits,
      // separators and minus sign agree with each other.
      this.numberFormat = NumberFormat.getNumberInstance();
      // Determine the desired characters.
      DecimalFormatSymbols symbols = new DecimalFormatSymbols();
      this.decimalSeparator = symbols.getDecimalSeparator();
      this.groupingSeparator = symbols.getGroupingSeparator();
      this.minusSign = symbols.getMinusSign();
   }

   /**
    * Inserts string into the document and only accepts characters that
    * appear in the NumberFormat instance, and the minus sign only if
    * the document was constructed to allow negative numbers.
    */

   public void insertString(int offs, String str, AttributeSet a)
      throws BadLocationException {
      // With blanks allowed, an empty insertion returns here without a beep.
      if (allowBlank && str != null && str.length() == 0) return;
      boolean insertOK = true;
      // The end position sits one past the last character, so the text read below also includes
      // the document's implied trailing newline; the searches for a minus sign or separator are
      // unaffected.
      int length = getEndPosition().getOffset();
      // A single typed character is checked on its own; longer text is cut to its parsable prefix.
      if (str != null && str.length() == 1) {
         char ch = str.charAt(0);
         if (ch == minusSign) {
            // A minus sign is accepted only at offset 0 and only when negatives are allowed; for
            // example, typing "-" after "12" beeps.
            if (!allowNegative || (allowNegative && offs != 0))
               insertOK = false;
            else if (super.getText(0, length).indexOf(minusSign) != -1) {
               insertOK = false;
            }
         } else if (offs == 0 && super.getText(0, length).indexOf(minusSign) == 0) {
            // Nothing may be typed in front of an existing minus sign.
            insertOK = false;
         } else if (ch == decimalSeparator) {
            // Only one decimal separator may exist: typing "." into "1.5" is refused.
            if (super.getText(0, length).indexOf(decimalSeparator) != -1)
               insertOK = false;
         } else if (!(ch == groupingSeparator || Character.isDigit(ch))) {
            insertOK = false;
         }
      }
      if (str != null && str.length() > 1) {
         try {
            ParsePosition parsePos = new ParsePosition(0);
            numberFormat.parse(str, parsePos);
            int endPos = parsePos.getIndex();
            int errorPos = parsePos.getErrorIndex();
            if (endPos != str.length() || errorPos != -1) {
               // Pasted text is cut to its parsable prefix, so "12abc" inserts "12"; text with no
               // parsable prefix becomes empty.
               str = str.substring(0, endPos);
            }
            // The same minus-sign and single-separator rules as for a typed character.
            String text = super.getText(0, length);
            if ((str.indexOf(minusSign) != -1 && (!allowNegative || offs != 0 || text.indexOf(minusSign) != -1))
                  || (str.indexOf(decimalSeparator) != -1 && text.indexOf(decimalSeparator) != -1))
               insertOK = false;
         } catch (NumberFormatException nfe) {
            LogProvider.getLog().info(nfe.getMessage());
            insertOK = false;
         }
      }
      if (insertOK) {
         super.insertString(offs, str, a);
      } else {
         // Rejected input leaves the document unchanged and beeps.
         Toolkit.getDefaultToolkit().beep();
      }
   }

   /**
    *
    * @param allowNegative flag to indicate if negative numbers are allowed
    */
   public void setAllowNegative(boolean allowNegative) {
      this.allowNegative = allowNegative;
   }

   /**
    *
    * @param allowBlank flag to indicate if blank numbers are allowed
    */
   public void setAllowBlank(boolean allowBlank) {
      this.allowBlank = allowBlank;
   }
}
