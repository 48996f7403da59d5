package bundle;

/**
 * Stand-in for the consent SDK's form: a plain page with the question and a button that answers
 * by opening a consent: link.
 */
public final class FormConfig {
    public final String baseUrl = "about:blank";
    public final String html = "<html><body><p>May this app use your data to show you ads?</p>"
            + "<button onclick=\"location.href='consent:obtained'\">Agree</button></body></html>";
}
