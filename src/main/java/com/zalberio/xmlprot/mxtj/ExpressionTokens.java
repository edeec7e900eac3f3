package com.zalberio.xmlprot.mxtj;

import java.util.Vector;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;

/**
 * The tokens of a label expression: column names and function names, string
 * literals in double quotes, numbers, and the operators + - * / ( ) ,. For example
 * <code>NAME + " (" + POP + ")"</code>. A null or blank expression has no tokens.
 */
public class ExpressionTokens
{
	private static final int IDENT = 0;
	private static final int STRING = 1;
	private static final int NUMBER = 2;
	private static final int OPERATOR = 3;

	private Vector tokens = new Vector();
	private Vector types = new Vector();
	private boolean valid = true;
	private int pos;

	public ExpressionTokens(String expression)
	{
		int i = 0;
		int n = expression == null ? 0 : expression.length();
		while (i < n)
		{
			char c = expression.charAt(i);
			int start = i;
			if (Character.isWhitespace(c))
			{
				i++;
				continue;
			}
			if (c == '"')
			{
				i = expression.indexOf('"', i + 1);
				if (i < 0)
				{
					valid = false;
					i = n - 1;
				}
				add(expression.substring(start, ++i), STRING);
			}
			else if (Character.isDigit(c) || c == '.')
			{
				while (i < n && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.'))
					i++;
				String number = expression.substring(start, i);
				if (number.indexOf('.') != number.lastIndexOf('.') || number.equals("."))
					valid = false;
				add(number, NUMBER);
			}
			else if (Character.isLetter(c) || c == '_')
			{
				while (i < n && (Character.isLetterOrDigit(expression.charAt(i)) || "_$".indexOf(expression.charAt(i)) >= 0))
					i++;
				add(expression.substring(start, i), IDENT);
			}
			else if ("+-*/(),".indexOf(c) >= 0)
			{
				add(expression.substring(start, ++i), OPERATOR);
			}
			else
			{
				valid = false;
				add(expression.substring(start, ++i), OPERATOR);
			}
		}
		pos = 0;
		valid = valid && tokens.size() > 0 && parseExpression() && pos == tokens.size();
	}

	private void add(String token, int type)
	{
		tokens.addElement(token);
		types.addElement(new Integer(type));
	}

	/** true if the expression is nothing but one column name */
	public boolean isSingleLabelColumn()
	{
		return tokens.size() == 1 && type(0) == IDENT;
	}

	/** true if the expression is well formed */
	public boolean isValid()
	{
		return valid;
	}

	/** the column names the expression refers to (names not followed by an argument list) */
	public Vector getColumnNames()
	{
		Vector names = new Vector();
		for (int i = 0; i < tokens.size(); i++)
		{
			if (type(i) == IDENT && !(i + 1 < tokens.size() && "(".equals(tokens.elementAt(i + 1))))
				names.addElement(tokens.elementAt(i));
		}
		return names;
	}

	private int type(int i)
	{
		return ((Integer) types.elementAt(i)).intValue();
	}

	private boolean is(String operator)
	{
		return pos < tokens.size() && type(pos) == OPERATOR && operator.equals(tokens.elementAt(pos));
	}

	/** expression := term { (+|-|*|/) term } */
	private boolean parseExpression()
	{
		if (!parseTerm())
			return false;
		while (is("+") || is("-") || is("*") || is("/"))
		{
			pos++;
			if (!parseTerm())
				return false;
		}
		return true;
	}

	/** term := - term | string | number | name [ ( [expression {, expression}] ) ] | ( expression ) */
	private boolean parseTerm()
	{
		if (pos >= tokens.size())
			return false;
		if (is("-"))
		{
			pos++;
			return parseTerm();
		}
		if (is("("))
		{
			pos++;
			if (!parseExpression() || !is(")"))
				return false;
			pos++;
			return true;
		}
		int t = type(pos++);
		if (t == IDENT && is("("))
		{
			pos++;
			if (is(")"))
			{
				pos++;
				return true;
			}
			do
			{
				if (!parseExpression())
					return false;
			}
			while (is(",") && ++pos > 0);
			if (!is(")"))
				return false;
			pos++;
			return true;
		}
		return t != OPERATOR;
	}

	/**
	 * The expression's value for a feature, as text. Numbers add up, * and / before + and -;
	 * + of text joins it; Str$(x) is x as text. Null for an expression that is not valid, a
	 * column the table lacks, a null value or another function.
	 */
	public String evaluate(Feature feature, TableInfo tableInfo) throws Exception
	{
		pos = 0;
		return valid ? text(evaluateSum(feature, tableInfo)) : null;
	}

	private Object evaluateSum(Feature feature, TableInfo tableInfo) throws Exception
	{
		Object value = evaluateProduct(feature, tableInfo);
		while (is("+") || is("-"))
		{
			char operator = ((String) tokens.elementAt(pos++)).charAt(0);
			Object right = evaluateProduct(feature, tableInfo);
			if (operator == '+' && value != null && right != null && !(value instanceof Double && right instanceof Double))
				value = text(value) + text(right);
			else
				value = arithmetic(value, operator, right);
		}
		return value;
	}

	private Object evaluateProduct(Feature feature, TableInfo tableInfo) throws Exception
	{
		Object value = evaluateTerm(feature, tableInfo);
		while (is("*") || is("/"))
		{
			char operator = ((String) tokens.elementAt(pos++)).charAt(0);
			value = arithmetic(value, operator, evaluateTerm(feature, tableInfo));
		}
		return value;
	}

	private Object evaluateTerm(Feature feature, TableInfo tableInfo) throws Exception
	{
		if (is("-"))
		{
			pos++;
			return arithmetic(new Double(0), '-', evaluateTerm(feature, tableInfo));
		}
		if (is("("))
		{
			pos++;
			Object value = evaluateSum(feature, tableInfo);
			pos++;
			return value;
		}
		String token = (String) tokens.elementAt(pos);
		int t = type(pos++);
		if (t == STRING)
			return token.substring(1, token.length() - 1);
		if (t == NUMBER)
			return Double.valueOf(token);
		if (is("("))
		{
			Vector arguments = new Vector();
			for (pos++; !is(")"); )
			{
				arguments.addElement(evaluateSum(feature, tableInfo));
				if (is(","))
					pos++;
			}
			pos++;
			boolean str = "Str$".equalsIgnoreCase(token) && arguments.size() == 1 && arguments.elementAt(0) != null;
			return str ? text(arguments.elementAt(0)) : null;
		}
		int col = tableInfo.getColumnIndex(token);
		Attribute a = col < 0 ? null : feature.getAttribute(col);
		if (a == null || a.isNull())
			return null;
		return a.isNumeric() ? (Object) new Double(a.getDouble()) : a.getString().trim();
	}

	private static Object arithmetic(Object left, char operator, Object right)
	{
		if (!(left instanceof Double && right instanceof Double))
			return null;
		double x = ((Double) left).doubleValue();
		double y = ((Double) right).doubleValue();
		return new Double(operator == '+' ? x + y : operator == '-' ? x - y : operator == '*' ? x * y : x / y);
	}

	/** Text (or null) as it is; a number without a fraction as a whole number. */
	private static String text(Object value)
	{
		if (!(value instanceof Double))
			return (String) value;
		double d = ((Double) value).doubleValue();
		return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? String.valueOf((long) d) : String.valueOf(d);
	}
}
