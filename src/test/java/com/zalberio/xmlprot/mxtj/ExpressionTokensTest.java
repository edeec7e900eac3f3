/*
 * Checks ExpressionTokens, which parses a label expression and reports whether it is one bare
 * column, whether its syntax holds, which columns it uses, and its value for one feature. The
 * first test only parses text; the second builds a two-column table layout and a feature and
 * compares the evaluated strings.
 */
package com.zalberio.xmlprot.mxtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.TableInfoImpl;

/** Label expressions as the label options dialog tells a column from an expression. */
public class ExpressionTokensTest
{
	@Test
	public void aSingleColumnIsToldFromExpressionsAndBadSyntax()
	{
		// Blanks around a lone name still count as a single column; null, a quoted literal and a
		// function call do not.
		assertTrue(new ExpressionTokens("NAME").isSingleLabelColumn());
		assertTrue(new ExpressionTokens(" POP_1990 ").isSingleLabelColumn());
		assertFalse(new ExpressionTokens(null).isSingleLabelColumn());
		assertFalse(new ExpressionTokens("\"NAME\"").isSingleLabelColumn());
		assertFalse(new ExpressionTokens("Left$(NAME, 3)").isSingleLabelColumn());

		ExpressionTokens e = new ExpressionTokens("NAME + \" (\" + Str$(POP / 1000) + \")\"");
		assertTrue(e.isValid());
		assertFalse(e.isSingleLabelColumn());
		// Columns come back in order of appearance, including POP inside Str$, while the quoted
		// literals add none.
		assertEquals(Arrays.asList(new String[] { "NAME", "POP" }), e.getColumnNames());

		// Rejected: a trailing operator, two operands with no operator, an unclosed parenthesis,
		// an unterminated string, empty text and a malformed number.
		assertFalse(new ExpressionTokens("NAME +").isValid());
		assertFalse(new ExpressionTokens("NAME POP").isValid());
		assertFalse(new ExpressionTokens("(NAME").isValid());
		assertFalse(new ExpressionTokens("\"open").isValid());
		assertFalse(new ExpressionTokens("").isValid());
		assertFalse(new ExpressionTokens("POP * 1..5").isValid());
	}

	@Test
	public void anExpressionIsEvaluatedForAFeature() throws Exception
	{
		TableInfo ti = new TableInfoImpl(null, null, new String[] { "NAME", "POP" },
			new int[] { Attribute.TYPE_STRING, Attribute.TYPE_INT }, 2, null, false);
		// NAME holds trailing blanks, and the expected "Oslo (" shows they are dropped before
		// concatenation.
		Feature f = new FeatureImpl(null, null, new Attribute[] { new Attribute("Oslo  "), new Attribute(1500) }, null, null, null);
		// Str$(4 / 2) gives "2", not "2.0", and POP * 2 = 3000 is joined as text.
		assertEquals("Oslo (2 3000)", new ExpressionTokens("NAME + \" (\" + Str$(4 / 2) + \" \" + POP * 2 + \")\"").evaluate(f, ti));
		assertEquals("3001", new ExpressionTokens("1 + POP * 2").evaluate(f, ti));
		// Division is not integer division: -(1 - 1500 / 3000) - 0 = -(1 - 0.5) = -0.5.
		assertEquals("-0.5", new ExpressionTokens("-(1 - POP / 3000) - 0").evaluate(f, ti));
		// Null results come from an unknown column (AREA), a function the evaluator does not
		// handle (Left$), and invalid syntax.
		assertNull(new ExpressionTokens("NAME + AREA").evaluate(f, ti));
		assertNull(new ExpressionTokens("Left$(NAME, 2)").evaluate(f, ti));
		assertNull(new ExpressionTokens("NAME *").evaluate(f, ti));
	}
}
