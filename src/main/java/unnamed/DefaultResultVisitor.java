/*
 * Default visitor in which every visit method ends in defaultResult, which returns null, so
 * subclasses override only the cases they need. Some methods route through shared methods instead
 * of going there directly: heading, emphasis and break go through visitParagraph, and table and
 * code go through visitStoppable. Overriding visitParagraph or visitStoppable therefore changes
 * the result for every node type routed through it.
 */
package unnamed;

/**
 * 节点访问器的默认实现，各方法最终都返回 defaultResult 的结果
 */
public class DefaultResultVisitor<R, D> implements NodeVisitor<R, D> {

    @Override
    public R visitList(ListNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitTable(TableNode node, D data) {
        return visitStoppable(node, data);
    }

    @Override
    public R visitImage(ImageNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitLink(LinkNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitText(TextNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitHeading(HeadingNode node, D data) {
        // A HeadingNode is passed where a ParagraphNode is expected, so an override of
        // visitParagraph also receives headings.
        return visitParagraph(node, data);
    }

    @Override
    public R visitQuote(QuoteNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitCode(CodeNode node, D data) {
        return visitStoppable(node, data);
    }

    @Override
    public R visitParagraph(ParagraphNode node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitEmphasis(EmphasisNode node, D data) {
        return visitParagraph(node, data);
    }

    @Override
    public R visitStrong(StrongNode node, D data) {
        return defaultResult(node, data);
    }

    /**
     * Not part of the interface; it is the shared path for tables and code blocks.
     */
    public R visitStoppable(Stoppable node, D data) {
        return defaultResult(node, data);
    }

    @Override
    public R visitBreak(BreakNode node, D data) {
        return visitParagraph(node, data);
    }

    @Override
    public R visitBuiltInsHolder(BuiltInsHolder node, D data) {
        return defaultResult(node, data);
    }

    public R defaultResult(NodeResult node, D data) {
        return null;
    }
}
