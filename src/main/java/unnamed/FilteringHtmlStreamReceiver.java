/*
 * Forwards every OWASP sanitizer stream event unchanged to a delegate and does bookkeeping in
 * openTag. Opening an element whose name equals lastOpenTag clears that field. Each attribute name
 * seen is removed from removedAttributes. Nothing here adds to that set or assigns the field.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

import org.owasp.html.HtmlStreamEventReceiver;

public final class FilteringHtmlStreamReceiver implements HtmlStreamEventReceiver {
    public String lastOpenTag;
    public final HtmlStreamEventReceiver delegate;
    public final LinkedHashSet removedAttributes = new LinkedHashSet();

    public FilteringHtmlStreamReceiver(HtmlStreamEventReceiver htmlStreamEventReceiver) {
        this.delegate = htmlStreamEventReceiver;
    }

    @Override
    public final void openTag(String str, List list) {
        if (str.equals(this.lastOpenTag)) {
            this.lastOpenTag = null;
        }
        int size = list.size();
        // The attribute list alternates names and values, so stepping by two visits only the
        // names: [href, x, title, y] removes href and title.
        for (int i = 0; i < size; i += 2) {
            this.removedAttributes.remove(list.get(i));
        }
        // Bookkeeping finishes first; then the delegate receives the same tag and the same list.
        this.delegate.openTag(str, list);
    }

    @Override
    public final void closeDocument() {
        this.delegate.closeDocument();
    }

    @Override
    public final void closeTag(String str) {
        this.delegate.closeTag(str);
    }

    @Override
    public final void openDocument() {
        this.delegate.openDocument();
    }

    @Override
    public final void text(String str) {
        this.delegate.text(str);
    }
}
