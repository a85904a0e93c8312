package com.telrofen.welcome_sdk;

/**
 * Style resources that replace the SDK's own text, button and input styles; -1 keeps the SDK
 * style.
 */
public class ThemeConfiguration {
    private final int customTheme;
    private final int headline1Style;
    private final int headline2Style;
    private final int headline3Style;
    private final int headline4Style;
    private final int bodyBigStyle;
    private final int bodyLeadStyle;
    private final int bodyQuoteStyle;
    private final int bodyLongTextStyle;
    private final int labelBigStyle;
    private final int labelSmallStyle;
    private final int bottomSheetItemStyle;
    private final int scanFeedbackTextBigStyle;
    private final int scanFeedbackTextSmallStyle;
    private final int manualCaptureInstructionsTextStyle;
    private final int inputSpecialStyle;
    private final int inputBigStyle;
    private final int inputSmallStyle;
    private final int inputEditTextStyle;
    private final int inputEditTextErrorStyle;
    private final int inputSpinnerStyle;
    private final int spinnerStyle;
    private final int buttonPrimaryBigStyle;
    private final int buttonPrimaryBigAltStyle;
    private final int buttonPrimaryMediumStyle;
    private final int buttonPrimarySmallStyle;
    private final int buttonSecondaryBigStyle;
    private final int buttonSecondaryMediumStyle;
    private final int buttonSecondarySmallStyle;
    private final int buttonTextBigStyle;
    private final int buttonTextMediumStyle;
    private final int buttonTextSmallStyle;
    private final int buttonNeedHelpStyle;
    private final int buttonNeedHelpManualCaptureStyle;
    private final int dividerStyle;
    private final int countdownAnimationBackgroundStyle;
    private final int countdownAnimationTextStyle;
    private final int logo;

    private ThemeConfiguration(Builder builder) {
        customTheme = builder.customTheme;
        headline1Style = builder.headline1Style;
        headline2Style = builder.headline2Style;
        headline3Style = builder.headline3Style;
        headline4Style = builder.headline4Style;
        bodyBigStyle = builder.bodyBigStyle;
        bodyLeadStyle = builder.bodyLeadStyle;
        bodyQuoteStyle = builder.bodyQuoteStyle;
        bodyLongTextStyle = builder.bodyLongTextStyle;
        labelBigStyle = builder.labelBigStyle;
        labelSmallStyle = builder.labelSmallStyle;
        bottomSheetItemStyle = builder.bottomSheetItemStyle;
        scanFeedbackTextBigStyle = builder.scanFeedbackTextBigStyle;
        scanFeedbackTextSmallStyle = builder.scanFeedbackTextSmallStyle;
        manualCaptureInstructionsTextStyle = builder.manualCaptureInstructionsTextStyle;
        inputSpecialStyle = builder.inputSpecialStyle;
        inputBigStyle = builder.inputBigStyle;
        inputSmallStyle = builder.inputSmallStyle;
        inputEditTextStyle = builder.inputEditTextStyle;
        inputEditTextErrorStyle = builder.inputEditTextErrorStyle;
        inputSpinnerStyle = builder.inputSpinnerStyle;
        spinnerStyle = builder.spinnerStyle;
        buttonPrimaryBigStyle = builder.buttonPrimaryBigStyle;
        buttonPrimaryBigAltStyle = builder.buttonPrimaryBigAltStyle;
        buttonPrimaryMediumStyle = builder.buttonPrimaryMediumStyle;
        buttonPrimarySmallStyle = builder.buttonPrimarySmallStyle;
        buttonSecondaryBigStyle = builder.buttonSecondaryBigStyle;
        buttonSecondaryMediumStyle = builder.buttonSecondaryMediumStyle;
        buttonSecondarySmallStyle = builder.buttonSecondarySmallStyle;
        buttonTextBigStyle = builder.buttonTextBigStyle;
        buttonTextMediumStyle = builder.buttonTextMediumStyle;
        buttonTextSmallStyle = builder.buttonTextSmallStyle;
        buttonNeedHelpStyle = builder.buttonNeedHelpStyle;
        buttonNeedHelpManualCaptureStyle = builder.buttonNeedHelpManualCaptureStyle;
        dividerStyle = builder.dividerStyle;
        countdownAnimationBackgroundStyle = builder.countdownAnimationBackgroundStyle;
        countdownAnimationTextStyle = builder.countdownAnimationTextStyle;
        logo = builder.logo;
    }

    public int getCustomTheme() {
        return customTheme;
    }

    public int getHeadline1Style() {
        return headline1Style;
    }

    public int getHeadline2Style() {
        return headline2Style;
    }

    public int getHeadline3Style() {
        return headline3Style;
    }

    public int getHeadline4Style() {
        return headline4Style;
    }

    public int getBodyBigStyle() {
        return bodyBigStyle;
    }

    public int getBodyLeadStyle() {
        return bodyLeadStyle;
    }

    public int getBodyQuoteStyle() {
        return bodyQuoteStyle;
    }

    public int getBodyLongTextStyle() {
        return bodyLongTextStyle;
    }

    public int getLabelBigStyle() {
        return labelBigStyle;
    }

    public int getLabelSmallStyle() {
        return labelSmallStyle;
    }

    public int getBottomSheetItemStyle() {
        return bottomSheetItemStyle;
    }

    public int getScanFeedbackTextBigStyle() {
        return scanFeedbackTextBigStyle;
    }

    public int getScanFeedbackTextSmallStyle() {
        return scanFeedbackTextSmallStyle;
    }

    public int getManualCaptureInstructionsTextStyle() {
        return manualCaptureInstructionsTextStyle;
    }

    public int getInputSpecialStyle() {
        return inputSpecialStyle;
    }

    public int getInputBigStyle() {
        return inputBigStyle;
    }

    public int getInputSmallStyle() {
        return inputSmallStyle;
    }

    public int getInputEditTextStyle() {
        return inputEditTextStyle;
    }

    public int getInputEditTextErrorStyle() {
        return inputEditTextErrorStyle;
    }

    public int getInputSpinnerStyle() {
        return inputSpinnerStyle;
    }

    public int getSpinnerStyle() {
        return spinnerStyle;
    }

    public int getButtonPrimaryBigStyle() {
        return buttonPrimaryBigStyle;
    }

    public int getButtonPrimaryBigAltStyle() {
        return buttonPrimaryBigAltStyle;
    }

    public int getButtonPrimaryMediumStyle() {
        return buttonPrimaryMediumStyle;
    }

    public int getButtonPrimarySmallStyle() {
        return buttonPrimarySmallStyle;
    }

    public int getButtonSecondaryBigStyle() {
        return buttonSecondaryBigStyle;
    }

    public int getButtonSecondaryMediumStyle() {
        return buttonSecondaryMediumStyle;
    }

    public int getButtonSecondarySmallStyle() {
        return buttonSecondarySmallStyle;
    }

    public int getButtonTextBigStyle() {
        return buttonTextBigStyle;
    }

    public int getButtonTextMediumStyle() {
        return buttonTextMediumStyle;
    }

    public int getButtonTextSmallStyle() {
        return buttonTextSmallStyle;
    }

    public int getButtonNeedHelpStyle() {
        return buttonNeedHelpStyle;
    }

    public int getButtonNeedHelpManualCaptureStyle() {
        return buttonNeedHelpManualCaptureStyle;
    }

    public int getDividerStyle() {
        return dividerStyle;
    }

    public int getCountdownAnimationBackgroundStyle() {
        return countdownAnimationBackgroundStyle;
    }

    public int getCountdownAnimationTextStyle() {
        return countdownAnimationTextStyle;
    }

    public int getLogo() {
        return logo;
    }

    public static class Builder {
        private int customTheme = -1;
        private int headline1Style = -1;
        private int headline2Style = -1;
        private int headline3Style = -1;
        private int headline4Style = -1;
        private int bodyBigStyle = -1;
        private int bodyLeadStyle = -1;
        private int bodyQuoteStyle = -1;
        private int bodyLongTextStyle = -1;
        private int labelBigStyle = -1;
        private int labelSmallStyle = -1;
        private int bottomSheetItemStyle = -1;
        private int scanFeedbackTextBigStyle = -1;
        private int scanFeedbackTextSmallStyle = -1;
        private int manualCaptureInstructionsTextStyle = -1;
        private int inputSpecialStyle = -1;
        private int inputBigStyle = -1;
        private int inputSmallStyle = -1;
        private int inputEditTextStyle = -1;
        private int inputEditTextErrorStyle = -1;
        private int inputSpinnerStyle = -1;
        private int spinnerStyle = -1;
        private int buttonPrimaryBigStyle = -1;
        private int buttonPrimaryBigAltStyle = -1;
        private int buttonPrimaryMediumStyle = -1;
        private int buttonPrimarySmallStyle = -1;
        private int buttonSecondaryBigStyle = -1;
        private int buttonSecondaryMediumStyle = -1;
        private int buttonSecondarySmallStyle = -1;
        private int buttonTextBigStyle = -1;
        private int buttonTextMediumStyle = -1;
        private int buttonTextSmallStyle = -1;
        private int buttonNeedHelpStyle = -1;
        private int buttonNeedHelpManualCaptureStyle = -1;
        private int dividerStyle = -1;
        private int countdownAnimationBackgroundStyle = -1;
        private int countdownAnimationTextStyle = -1;
        private int logo = -1;

        public Builder setCustomTheme(int customTheme) {
            this.customTheme = customTheme;
            return this;
        }

        public Builder setHeadline1Style(int headline1Style) {
            this.headline1Style = headline1Style;
            return this;
        }

        public Builder setHeadline2Style(int headline2Style) {
            this.headline2Style = headline2Style;
            return this;
        }

        public Builder setHeadline3Style(int headline3Style) {
            this.headline3Style = headline3Style;
            return this;
        }

        public Builder setHeadline4Style(int headline4Style) {
            this.headline4Style = headline4Style;
            return this;
        }

        public Builder setBodyBigStyle(int bodyBigStyle) {
            this.bodyBigStyle = bodyBigStyle;
            return this;
        }

        public Builder setBodyLeadStyle(int bodyLeadStyle) {
            this.bodyLeadStyle = bodyLeadStyle;
            return this;
        }

        public Builder setBodyQuoteStyle(int bodyQuoteStyle) {
            this.bodyQuoteStyle = bodyQuoteStyle;
            return this;
        }

        public Builder setBodyLongTextStyle(int bodyLongTextStyle) {
            this.bodyLongTextStyle = bodyLongTextStyle;
            return this;
        }

        public Builder setLabelBigStyle(int labelBigStyle) {
            this.labelBigStyle = labelBigStyle;
            return this;
        }

        public Builder setLabelSmallStyle(int labelSmallStyle) {
            this.labelSmallStyle = labelSmallStyle;
            return this;
        }

        public Builder setBottomSheetItemStyle(int bottomSheetItemStyle) {
            this.bottomSheetItemStyle = bottomSheetItemStyle;
            return this;
        }

        public Builder setScanFeedbackTextBigStyle(int scanFeedbackTextBigStyle) {
            this.scanFeedbackTextBigStyle = scanFeedbackTextBigStyle;
            return this;
        }

        public Builder setScanFeedbackTextSmallStyle(int scanFeedbackTextSmallStyle) {
            this.scanFeedbackTextSmallStyle = scanFeedbackTextSmallStyle;
            return this;
        }

        public Builder setManualCaptureInstructionsTextStyle(int manualCaptureInstructionsTextStyle) {
            this.manualCaptureInstructionsTextStyle = manualCaptureInstructionsTextStyle;
            return this;
        }

        public Builder setInputSpecialStyle(int inputSpecialStyle) {
            this.inputSpecialStyle = inputSpecialStyle;
            return this;
        }

        public Builder setInputBigStyle(int inputBigStyle) {
            this.inputBigStyle = inputBigStyle;
            return this;
        }

        public Builder setInputSmallStyle(int inputSmallStyle) {
            this.inputSmallStyle = inputSmallStyle;
            return this;
        }

        public Builder setInputEditTextStyle(int inputEditTextStyle) {
            this.inputEditTextStyle = inputEditTextStyle;
            return this;
        }

        public Builder setInputEditTextErrorStyle(int inputEditTextErrorStyle) {
            this.inputEditTextErrorStyle = inputEditTextErrorStyle;
            return this;
        }

        public Builder setInputSpinnerStyle(int inputSpinnerStyle) {
            this.inputSpinnerStyle = inputSpinnerStyle;
            return this;
        }

        public Builder setSpinnerStyle(int spinnerStyle) {
            this.spinnerStyle = spinnerStyle;
            return this;
        }

        public Builder setButtonPrimaryBigStyle(int buttonPrimaryBigStyle) {
            this.buttonPrimaryBigStyle = buttonPrimaryBigStyle;
            return this;
        }

        public Builder setButtonPrimaryBigAltStyle(int buttonPrimaryBigAltStyle) {
            this.buttonPrimaryBigAltStyle = buttonPrimaryBigAltStyle;
            return this;
        }

        public Builder setButtonPrimaryMediumStyle(int buttonPrimaryMediumStyle) {
            this.buttonPrimaryMediumStyle = buttonPrimaryMediumStyle;
            return this;
        }

        public Builder setButtonPrimarySmallStyle(int buttonPrimarySmallStyle) {
            this.buttonPrimarySmallStyle = buttonPrimarySmallStyle;
            return this;
        }

        public Builder setButtonSecondaryBigStyle(int buttonSecondaryBigStyle) {
            this.buttonSecondaryBigStyle = buttonSecondaryBigStyle;
            return this;
        }

        public Builder setButtonSecondaryMediumStyle(int buttonSecondaryMediumStyle) {
            this.buttonSecondaryMediumStyle = buttonSecondaryMediumStyle;
            return this;
        }

        public Builder setButtonSecondarySmallStyle(int buttonSecondarySmallStyle) {
            this.buttonSecondarySmallStyle = buttonSecondarySmallStyle;
            return this;
        }

        public Builder setButtonTextBigStyle(int buttonTextBigStyle) {
            this.buttonTextBigStyle = buttonTextBigStyle;
            return this;
        }

        public Builder setButtonTextMediumStyle(int buttonTextMediumStyle) {
            this.buttonTextMediumStyle = buttonTextMediumStyle;
            return this;
        }

        public Builder setButtonTextSmallStyle(int buttonTextSmallStyle) {
            this.buttonTextSmallStyle = buttonTextSmallStyle;
            return this;
        }

        public Builder setButtonNeedHelpStyle(int buttonNeedHelpStyle) {
            this.buttonNeedHelpStyle = buttonNeedHelpStyle;
            return this;
        }

        public Builder setButtonNeedHelpManualCaptureStyle(int buttonNeedHelpManualCaptureStyle) {
            this.buttonNeedHelpManualCaptureStyle = buttonNeedHelpManualCaptureStyle;
            return this;
        }

        public Builder setDividerStyle(int dividerStyle) {
            this.dividerStyle = dividerStyle;
            return this;
        }

        public Builder setCountdownAnimationBackgroundStyle(int countdownAnimationBackgroundStyle) {
            this.countdownAnimationBackgroundStyle = countdownAnimationBackgroundStyle;
            return this;
        }

        public Builder setCountdownAnimationTextStyle(int countdownAnimationTextStyle) {
            this.countdownAnimationTextStyle = countdownAnimationTextStyle;
            return this;
        }

        public Builder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public ThemeConfiguration build() {
            return new ThemeConfiguration(this);
        }
    }
}
