/*
 * Declares the callbacks for walking a LiquidParser parse tree. Each context class listed here has
 * one enter method and one exit method. A walker such as ANTLR's ParseTreeWalker calls them depth
 * first: enter before a node's children and exit after them. Tokens and error nodes reach
 * visitTerminal and visitErrorNode, which come from ParseTreeListener, instead of these methods.
 * None of the methods returns a value, so an implementation passes data between callbacks through
 * its own fields, such as a stack pushed on enter and popped on exit. No method has a body, so
 * every implementing class must define all of them.
 */
package liquid.parser.v4;

import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link LiquidParser}.
 */
public interface LiquidParserListener extends ParseTreeListener {
	/**
	 * For a node with two children A and B, the calls run enterAssignment, enterA through exitA,
	 * enterB through exitB, then exitAssignment. Work placed in exitAssignment can therefore count
	 * on both children having been fully handled.
	 */
	void enterAssignment(LiquidParser.AssignmentContext ctx);
	void exitAssignment(LiquidParser.AssignmentContext ctx);
	/**
	 * The walker picks the pair from the node's runtime context class. An Atom_assignmentContext
	 * node therefore triggers only these two calls, not those of the other Atom_ context classes.
	 */
	void enterAtom_assignment(LiquidParser.Atom_assignmentContext ctx);
	void exitAtom_assignment(LiquidParser.Atom_assignmentContext ctx);
	void enterAtom_others(LiquidParser.Atom_othersContext ctx);
	void exitAtom_others(LiquidParser.Atom_othersContext ctx);
	void enterAtom_output(LiquidParser.Atom_outputContext ctx);
	void exitAtom_output(LiquidParser.Atom_outputContext ctx);
	void enterAtom_tag(LiquidParser.Atom_tagContext ctx);
	void exitAtom_tag(LiquidParser.Atom_tagContext ctx);
	void enterAttribute(LiquidParser.AttributeContext ctx);
	void exitAttribute(LiquidParser.AttributeContext ctx);
	void enterBlock(LiquidParser.BlockContext ctx);
	void exitBlock(LiquidParser.BlockContext ctx);
	/**
	 * Capture_tag_IdContext and Capture_tag_StrContext are separate classes. A listener that acts
	 * only in one of these pairs is never called for nodes of the other.
	 */
	void enterCapture_tag_Id(LiquidParser.Capture_tag_IdContext ctx);
	void exitCapture_tag_Id(LiquidParser.Capture_tag_IdContext ctx);
	void enterCapture_tag_Str(LiquidParser.Capture_tag_StrContext ctx);
	void exitCapture_tag_Str(LiquidParser.Capture_tag_StrContext ctx);
	void enterCase_tag(LiquidParser.Case_tagContext ctx);
	void exitCase_tag(LiquidParser.Case_tagContext ctx);
	void enterComment_tag(LiquidParser.Comment_tagContext ctx);
	void exitComment_tag(LiquidParser.Comment_tagContext ctx);
	void enterContinue_tag(LiquidParser.Continue_tagContext ctx);
	void exitContinue_tag(LiquidParser.Continue_tagContext ctx);
	void enterCycle_group(LiquidParser.Cycle_groupContext ctx);
	void exitCycle_group(LiquidParser.Cycle_groupContext ctx);
	void enterCycle_tag(LiquidParser.Cycle_tagContext ctx);
	void exitCycle_tag(LiquidParser.Cycle_tagContext ctx);
	void enterElse_tag(LiquidParser.Else_tagContext ctx);
	void exitElse_tag(LiquidParser.Else_tagContext ctx);
	void enterElsif_tag(LiquidParser.Elsif_tagContext ctx);
	void exitElsif_tag(LiquidParser.Elsif_tagContext ctx);
	/**
	 * Error_other_tagContext is an ordinary context class with its own pair. Error nodes made
	 * during the parser's recovery go to visitErrorNode, not here.
	 */
	void enterError_other_tag(LiquidParser.Error_other_tagContext ctx);
	void exitError_other_tag(LiquidParser.Error_other_tagContext ctx);
	void enterExpr_contains(LiquidParser.Expr_containsContext ctx);
	void exitExpr_contains(LiquidParser.Expr_containsContext ctx);
	void enterExpr_eq(LiquidParser.Expr_eqContext ctx);
	void exitExpr_eq(LiquidParser.Expr_eqContext ctx);
	/**
	 * ParseTreeWalker calls enterEveryRule just before enterExpr_logic and exitEveryRule just
	 * after exitExpr_logic. Generic bookkeeping placed there therefore wraps these specific
	 * callbacks.
	 */
	void enterExpr_logic(LiquidParser.Expr_logicContext ctx);
	void exitExpr_logic(LiquidParser.Expr_logicContext ctx);
	void enterExpr_rel(LiquidParser.Expr_relContext ctx);
	void exitExpr_rel(LiquidParser.Expr_relContext ctx);
	void enterExpr_term(LiquidParser.Expr_termContext ctx);
	void exitExpr_term(LiquidParser.Expr_termContext ctx);
	void enterFilename(LiquidParser.FilenameContext ctx);
	void exitFilename(LiquidParser.FilenameContext ctx);
	void enterFilter(LiquidParser.FilterContext ctx);
	void exitFilter(LiquidParser.FilterContext ctx);
	void enterFor_array(LiquidParser.For_arrayContext ctx);
	void exitFor_array(LiquidParser.For_arrayContext ctx);
	void enterFor_attribute(LiquidParser.For_attributeContext ctx);
	void exitFor_attribute(LiquidParser.For_attributeContext ctx);
	void enterFor_block(LiquidParser.For_blockContext ctx);
	void exitFor_block(LiquidParser.For_blockContext ctx);
	void enterFor_range(LiquidParser.For_rangeContext ctx);
	void exitFor_range(LiquidParser.For_rangeContext ctx);
	void enterFor_tag(LiquidParser.For_tagContext ctx);
	void exitFor_tag(LiquidParser.For_tagContext ctx);
	void enterId(LiquidParser.IdContext ctx);
	void exitId(LiquidParser.IdContext ctx);
	/**
	 * IdContext and Id2Context are distinct classes, so handling one of these pairs does not cover
	 * nodes of the other.
	 */
	void enterId2(LiquidParser.Id2Context ctx);
	void exitId2(LiquidParser.Id2Context ctx);
	void enterIf_tag(LiquidParser.If_tagContext ctx);
	void exitIf_tag(LiquidParser.If_tagContext ctx);
	void enterInclude_tag(LiquidParser.Include_tagContext ctx);
	void exitInclude_tag(LiquidParser.Include_tagContext ctx);
	void enterIndex(LiquidParser.IndexContext ctx);
	void exitIndex(LiquidParser.IndexContext ctx);
	void enterJekyll_include_filename(LiquidParser.Jekyll_include_filenameContext ctx);
	void exitJekyll_include_filename(LiquidParser.Jekyll_include_filenameContext ctx);
	void enterJekyll_include_output(LiquidParser.Jekyll_include_outputContext ctx);
	void exitJekyll_include_output(LiquidParser.Jekyll_include_outputContext ctx);
	void enterJekyll_include_params(LiquidParser.Jekyll_include_paramsContext ctx);
	void exitJekyll_include_params(LiquidParser.Jekyll_include_paramsContext ctx);
	/**
	 * The Lookup_ context classes each get their own pair. Code that must react to every kind of
	 * lookup has to implement all four enter methods, or all four exit methods.
	 */
	void enterLookup_Id(LiquidParser.Lookup_IdContext ctx);
	void exitLookup_Id(LiquidParser.Lookup_IdContext ctx);
	void enterLookup_Str(LiquidParser.Lookup_StrContext ctx);
	void exitLookup_Str(LiquidParser.Lookup_StrContext ctx);
	void enterLookup_empty(LiquidParser.Lookup_emptyContext ctx);
	void exitLookup_empty(LiquidParser.Lookup_emptyContext ctx);
	void enterLookup_id_indexes(LiquidParser.Lookup_id_indexesContext ctx);
	void exitLookup_id_indexes(LiquidParser.Lookup_id_indexesContext ctx);
	void enterOther(LiquidParser.OtherContext ctx);
	void exitOther(LiquidParser.OtherContext ctx);
	void enterOther_tag(LiquidParser.Other_tagContext ctx);
	void exitOther_tag(LiquidParser.Other_tagContext ctx);
	void enterOther_tag_parameters(LiquidParser.Other_tag_parametersContext ctx);
	void exitOther_tag_parameters(LiquidParser.Other_tag_parametersContext ctx);
	void enterOther_than_tag_end(LiquidParser.Other_than_tag_endContext ctx);
	void exitOther_than_tag_end(LiquidParser.Other_than_tag_endContext ctx);
	void enterOther_than_tag_start(LiquidParser.Other_than_tag_startContext ctx);
	void exitOther_than_tag_start(LiquidParser.Other_than_tag_startContext ctx);
	void enterOutStart(LiquidParser.OutStartContext ctx);
	void exitOutStart(LiquidParser.OutStartContext ctx);
	void enterOutput(LiquidParser.OutputContext ctx);
	void exitOutput(LiquidParser.OutputContext ctx);
	/**
	 * Param_expr_exprContext and Param_expr_key_valueContext get separate pairs. Logic shared by
	 * both must be called from each pair.
	 */
	void enterParam_expr_expr(LiquidParser.Param_expr_exprContext ctx);
	void exitParam_expr_expr(LiquidParser.Param_expr_exprContext ctx);
	void enterParam_expr_key_value(LiquidParser.Param_expr_key_valueContext ctx);
	void exitParam_expr_key_value(LiquidParser.Param_expr_key_valueContext ctx);
	void enterParams(LiquidParser.ParamsContext ctx);
	void exitParams(LiquidParser.ParamsContext ctx);
	/**
	 * When the walk starts at a ParseContext node, enterParse is the first of these callbacks and
	 * exitParse the last. Starting the walk at any other node skips both.
	 */
	void enterParse(LiquidParser.ParseContext ctx);
	void exitParse(LiquidParser.ParseContext ctx);
	void enterRaw_body(LiquidParser.Raw_bodyContext ctx);
	void exitRaw_body(LiquidParser.Raw_bodyContext ctx);
	void enterRaw_tag(LiquidParser.Raw_tagContext ctx);
	void exitRaw_tag(LiquidParser.Raw_tagContext ctx);
	void enterSimple_tag(LiquidParser.Simple_tagContext ctx);
	void exitSimple_tag(LiquidParser.Simple_tagContext ctx);
	void enterTable_tag(LiquidParser.Table_tagContext ctx);
	void exitTable_tag(LiquidParser.Table_tagContext ctx);
	void enterTag(LiquidParser.TagContext ctx);
	void exitTag(LiquidParser.TagContext ctx);
	/**
	 * Any token children of a Term_Blank node arrive through visitTerminal, between
	 * enterTerm_Blank and exitTerm_Blank.
	 */
	void enterTerm_Blank(LiquidParser.Term_BlankContext ctx);
	void exitTerm_Blank(LiquidParser.Term_BlankContext ctx);
	void enterTerm_DoubleNum(LiquidParser.Term_DoubleNumContext ctx);
	void exitTerm_DoubleNum(LiquidParser.Term_DoubleNumContext ctx);
	void enterTerm_Empty(LiquidParser.Term_EmptyContext ctx);
	void exitTerm_Empty(LiquidParser.Term_EmptyContext ctx);
	void enterTerm_False(LiquidParser.Term_FalseContext ctx);
	void exitTerm_False(LiquidParser.Term_FalseContext ctx);
	void enterTerm_LongNum(LiquidParser.Term_LongNumContext ctx);
	void exitTerm_LongNum(LiquidParser.Term_LongNumContext ctx);
	void enterTerm_Nil(LiquidParser.Term_NilContext ctx);
	void exitTerm_Nil(LiquidParser.Term_NilContext ctx);
	void enterTerm_Str(LiquidParser.Term_StrContext ctx);
	void exitTerm_Str(LiquidParser.Term_StrContext ctx);
	void enterTerm_True(LiquidParser.Term_TrueContext ctx);
	void exitTerm_True(LiquidParser.Term_TrueContext ctx);
	/**
	 * A Term_expr node's descendant nodes get their whole enter and exit sequences between
	 * enterTerm_expr and exitTerm_expr. A stack kept in the listener therefore returns to the same
	 * depth at exitTerm_expr that it had at enterTerm_expr.
	 */
	void enterTerm_expr(LiquidParser.Term_exprContext ctx);
	void exitTerm_expr(LiquidParser.Term_exprContext ctx);
	void enterTerm_lookup(LiquidParser.Term_lookupContext ctx);
	void exitTerm_lookup(LiquidParser.Term_lookupContext ctx);
	void enterUnless_tag(LiquidParser.Unless_tagContext ctx);
	void exitUnless_tag(LiquidParser.Unless_tagContext ctx);
	void enterWhen_tag(LiquidParser.When_tagContext ctx);
	/**
	 * exitWhen_tag runs only after every descendant of the When_tag node, including nested tags,
	 * has had its own exit call.
	 */
	void exitWhen_tag(LiquidParser.When_tagContext ctx);
}
