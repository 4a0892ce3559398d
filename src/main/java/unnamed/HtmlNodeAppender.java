package unnamed;

import liqp.RenderTransformer;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Node visitor and object appender that writes into a {@code StringBuilder}.
 */
public final class HtmlNodeAppender implements NodeVisitor, RenderTransformer.ObjectAppender {

	/**
	 * Shared with the caller. Output from the node visitor and from the object appender
	 * accumulates here in call order.
	 */
	public final StringBuilder builder;

	/**
	 * Creates a new visitor that writes into the supplied StringBuilder.
	 *
	 * @param builder
	 *            the output accumulator
	 */
	public HtmlNodeAppender(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void head(Node node, int depth) {
		Element.b(builder, node, depth);
	}

	@Override
	public void tail(Node node, int depth) {
		// Output is written only on entering a node; tail uses the default handling.
		NodeVisitorHelper.defaultTail(this, node, depth);
	}

	@Override
	public void append(Object o) {
		builder.append(o);
	}
}
