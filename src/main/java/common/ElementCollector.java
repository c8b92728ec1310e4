/*
 * Collects every element under a root that an Evaluator accepts, the root included, in depth-first
 * document order. select creates a Collector and lets NodeTraversor call its head method for each
 * node; tail does nothing, and the filled Elements list is returned.
 */
package common;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public class ElementCollector {
    public static Elements select(Evaluator evaluator, Element root) {
        Elements elements = new Elements();
        NodeTraversor.traverse(new Collector(root, elements, evaluator), root);
        return elements;
    }

    static class Collector implements NodeVisitor {
        private final Element root;
        private final Elements elements;
        private final Evaluator evaluator;

        Collector(Element root, Elements elements, Evaluator evaluator) {
            this.root = root;
            this.elements = elements;
            this.evaluator = evaluator;
        }

        @Override
        public void head(Node node, int depth) {
            if (node instanceof Element) {
                Element el = (Element) node;
                // The evaluator is given the search root as its context rather than the element's
                // parent, and non-element nodes such as text are skipped.
                if (evaluator.matches(root, el))
                    elements.add(el);
            }
        }

        @Override
        public void tail(Node node, int depth) {
        }
    }
}
