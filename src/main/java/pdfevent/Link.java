package pdfevent;

/**
 * A link tapped in a PDF document, as handed to R.LinkHandler. Its target says where the link
 * leads: an external URI, a page of the same document, or neither.
 */
public class Link {

    private final Target target;

    public Link(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    /**
     * Where a link leads. uri is null when the link has none; page is a zero-based page index, or
     * null when the link points at no page.
     */
    public static class Target {

        private final String uri;
        private final Integer page;

        public Target(String uri, Integer page) {
            this.uri = uri;
            this.page = page;
        }

        public String getUri() {
            return uri;
        }

        public Integer getPage() {
            return page;
        }
    }
}
