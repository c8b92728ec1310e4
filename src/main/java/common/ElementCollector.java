package common;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ElementCollector {
    /**
     * Returns matches in traversal order, never null. root is handed to the matcher as context on
     * every test.
     */
    public static Elements select(ElementMatcher evaluator, Element root) {
        Elements elements = new Elements();
        TreeTraversal.walk(new Collector(root, elements, evaluator), root);
        return elements;
    }

    static class Collector implements TreeVisitor {
        private final Element root;
        private final Elements elements;
        private final ElementMatcher evaluator;

        Collector(Element root, Elements elements, ElementMatcher evaluator) {
            this.root = root;
            this.elements = elements;
            this.evaluator = evaluator;
        }

        @Override
        public void head(TreeNode node, int depth) {
            if (node instanceof Element) {
                Element el = (Element) node;
                if (evaluator.isMatch(root, el))
                    elements.add(el);
            }
        }

        /**
         * Nothing to do here, because matches are taken on entry and that keeps their order.
         */
        @Override
        public void tail(TreeNode node, int depth) {
        }
    }
}
