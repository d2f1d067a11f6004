// Compile-only stand-in for the consent SDK's form load timeout task (MainActivity.loadConsentForm, never reached).
package p5;

public final class m90 implements Runnable {
    public m90(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
