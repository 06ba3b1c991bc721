/*
 * Shows a terms screen that lets the player continue only after ticking an agreement toggle and
 * waiting out a fixed delay from when the screen was first set up. method_25426 stamps the open
 * time once and builds two buttons, and the per-tick hook and the toggle's handler both call
 * updateButtonState to refresh their labels and whether continue is allowed. Rendering draws the
 * parent screen underneath a dark overlay, then the wrapped terms, then the buttons. Continuing
 * runs the onAccept callback and then passes the parent to field_22787.method_1507.
 */
package jaltavik.client.screen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class AmbienceTosScreen extends class_437 {
    private static final int OVERLAY_COLOR = 0xB2000000;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    /**
     * Twelve seconds, counted from openedAtMs, before continue can be used.
     */
    private static final long CONTINUE_DELAY_MS = 12_000L;
    private static final int CONTENT_MAX_WIDTH = 560;

    private final class_437 parent;
    private final Runnable onAccept;
    private boolean acceptedTerms;
    /**
     * Zero means the open time has not been recorded yet.
     */
    private long openedAtMs;
    private class_4185 acceptTermsToggleButton;
    private class_4185 continueButton;

    public AmbienceTosScreen(class_437 parent, Runnable onAccept) {
        super(class_2561.method_43470("Ambience V3 TOS"));
        this.parent = parent;
        this.onAccept = onAccept;
    }

    @Override
    protected void method_25426() {
        // The time is stamped only on the first call, so running method_25426 again keeps the
        // countdown going instead of restarting it.
        if (this.openedAtMs == 0L) {
            this.openedAtMs = class_156.method_658();
        }

        int centerX = this.field_22789 / 2;
        // For a height of 240 this gives 174, so the toggle sits at 174 and continue at 200; the
        // floor of 40 stops the buttons from drifting toward the top on very short windows.
        int buttonY = Math.max(40, this.field_22790 / 2 + 54);

        this.acceptTermsToggleButton = class_4185.method_46430(this.getAcceptTermsButtonText(), button -> {
            this.acceptedTerms = !this.acceptedTerms;
            // The labels and continue's state change as soon as the toggle is clicked, without
            // waiting for the next tick.
            this.updateButtonState();
        }).method_46434(centerX - 190, buttonY, 380, 20).method_46431();

        this.continueButton = class_4185.method_46430(this.getContinueButtonText(), button -> this.onContinue())
                .method_46434(centerX - 85, buttonY + 26, 170, 20)
                .method_46431();

        this.method_37063(this.acceptTermsToggleButton);
        this.method_37063(this.continueButton);
        // Brings the new buttons in line with the current agreement and remaining time before the
        // first frame.
        this.updateButtonState();
    }

    @Override
    public void method_25393() {
        // Running every tick makes the countdown label step down and turns continue on once the
        // delay reaches zero.
        this.updateButtonState();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (this.parent != null) {
            // The parent gets -1, -1 instead of the real mouse position, so its own widgets don't
            // react to where the cursor is.
            this.parent.method_25394(context, -1, -1, delta);
        }

        context.method_25294(0, 0, this.field_22789, this.field_22790, OVERLAY_COLOR);

        // The 30 leaves a 15-unit margin on each side: with a width of 400, maxWidth is 370 and
        // left is 15, while wide screens are capped at 560.
        int maxWidth = Math.min(CONTENT_MAX_WIDTH, this.field_22789 - 30);
        int left = (this.field_22789 - maxWidth) / 2;
        int y = Math.max(16, this.field_22790 / 2 - 108);

        class_2561 title = class_2561.method_43470("Quillfern's Beta Mods TOS").method_27695(class_124.field_1067, class_124.field_1073);
        context.method_27534(this.field_22793, title, this.field_22789 / 2, y, TEXT_COLOR);
        y += 28;

        y = this.drawWrappedLine(context, "- I Understand this is a Beta Mod and there may be bugs or issues with the mod", left, maxWidth, y);
        y += 2;
        y = this.drawWrappedLine(context, "- I Agree to not distribute the Beta Mods", left, maxWidth, y);
        y += 2;
        y = this.drawWrappedLine(context, "- I Agree to Notify Quillfern of any bugs or issues I've found", left, maxWidth, y);

        // The base render runs last, so the buttons are drawn over the overlay and the text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    public void method_25419() {
    }

    private void onContinue() {
        // The conditions are checked again here instead of trusting field_22763, which only
        // changes on toggles, ticks and init.
        if (!this.canContinue()) {
            return;
        }

        // onAccept always runs before the switch back to the parent.
        this.onAccept.run();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    private boolean canContinue() {
        return this.acceptedTerms && this.getRemainingDelaySeconds() == 0;
    }

    private void updateButtonState() {
        // The null checks cover calls that happen before method_25426 has built the buttons.
        if (this.acceptTermsToggleButton != null) {
            this.acceptTermsToggleButton.method_25355(this.getAcceptTermsButtonText());
        }
        if (this.continueButton != null) {
            this.continueButton.field_22763 = this.canContinue();
            this.continueButton.method_25355(this.getContinueButtonText());
        }
    }

    private class_2561 getAcceptTermsButtonText() {
        return class_2561.method_43470("I've Read & Agree to these terms " + (this.acceptedTerms ? "[x]" : "[ ]"));
    }

    private class_2561 getContinueButtonText() {
        int remainingSeconds = this.getRemainingDelaySeconds();
        if (remainingSeconds > 0) {
            return class_2561.method_43470("(Continue in " + remainingSeconds + "s)");
        }
        return class_2561.method_43470("(Continue)");
    }

    private int getRemainingDelaySeconds() {
        long elapsedMs = class_156.method_658() - this.openedAtMs;
        long remainingMs = Math.max(0L, CONTINUE_DELAY_MS - elapsedMs);
        // The remaining time is rounded up, so the label never reads 0 while time is left: 11001
        // ms gives 12, 1 ms gives 1, and max(0, …) keeps the result at 0 once the delay has
        // passed.
        return (int) ((remainingMs + 999L) / 1000L);
    }

    private int drawWrappedLine(class_332 context, String line, int left, int width, int y) {
        // method_1728 splits the line to fit within width; each piece moves y down by field_2000
        // plus one, and the returned y is where the next block starts.
        List<class_5481> wrapped = this.field_22793.method_1728(class_2561.method_43470(line), width);
        for (class_5481 orderedText : wrapped) {
            context.method_35720(this.field_22793, orderedText, left, y, TEXT_COLOR);
            y += this.field_22793.field_2000 + 1;
        }
        return y;
    }
}
