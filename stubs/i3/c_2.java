package i3;

import app.bundle.j_2;

/**
 * Stand-in for the consent SDK's form load success listener.
 */
public interface c_2 {
    void a(j_2 consentForm);
}
