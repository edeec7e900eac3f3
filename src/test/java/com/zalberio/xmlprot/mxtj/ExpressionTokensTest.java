package com.zalberio.xmlprot.mxtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Label expressions as the label options dialog tells a column from an expression. */
public class ExpressionTokensTest
{
	@Test
	public void aSingleColumnIsToldFromExpressionsAndBadSyntax()
	{
		assertTrue(new ExpressionTokens("NAME").isSingleLabelColumn());
		assertTrue(new ExpressionTokens(" POP_1990 ").isSingleLabelColumn());
		assertFalse(new ExpressionTokens(null).isSingleLabelColumn());
		assertFalse(new ExpressionTokens("\"NAME\"").isSingleLabelColumn());
		assertFalse(new ExpressionTokens("Left$(NAME, 3)").isSingleLabelColumn());

		ExpressionTokens e = new ExpressionTokens("NAME + \" (\" + Str$(POP / 1000) + \")\"");
		assertTrue(e.isValid());
		assertFalse(e.isSingleLabelColumn());
		assertEquals(Arrays.asList(new String[] { "NAME", "POP" }), e.getColumnNames());

		assertFalse(new ExpressionTokens("NAME +").isValid());
		assertFalse(new ExpressionTokens("NAME POP").isValid());
		assertFalse(new ExpressionTokens("(NAME").isValid());
		assertFalse(new ExpressionTokens("\"open").isValid());
		assertFalse(new ExpressionTokens("").isValid());
	}
}
