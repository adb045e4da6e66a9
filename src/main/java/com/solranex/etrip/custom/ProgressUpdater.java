/*
 * Drives an SrdProgressBar's animation from a loop that writes the bar's fields directly and asks
 * for redraws with postInvalidate. Each 50 ms tick adds an equal share of targetValue to
 * currentValue, formats it as the shown text and moves the progress edge by step. Once progress
 * passes the indicator width plus 10, the text and indicator move with it. The loop returns when
 * the indicator's right edge reaches barWidth times ratio.
 */
package com.solranex.etrip.custom;

import java.text.DecimalFormat;

/**
     * Runnable that updates the animation each frame.
     */
    class ProgressUpdater implements Runnable {
        final SrdProgressBar bar;

        ProgressUpdater(SrdProgressBar bar) {
            this.bar = bar;
        }

        @Override
        public void run() {
            while (true) {
                // With both target and duration zero it only waits 300 ms, then carries on with
                // the tick.
                if (bar.targetValue == 0.0 && bar.duration == 0) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                bar.initial = false;

                // Per-tick increment: targetValue 100 and duration 1000 give 100 / 20 = 5, so the
                // value reaches 100 after 20 ticks.
                double num = bar.targetValue / (bar.duration / 50);
                // Texts longer than five characters show at most one decimal, shorter ones at most
                // two.
                if (bar.targetText.length() > 5) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    bar.currentValue = num + bar.currentValue;
                    bar.currentText = decimalFormat.format(bar.currentValue);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    bar.currentValue = num + bar.currentValue;
                    bar.currentText = decimalFormat.format(bar.currentValue);
                }

                // A text start of 0 gets a one-time left offset: 50 for three or four characters,
                // 25 for five, none otherwise.
                if (bar.textX == 0) {
                    if (bar.targetText.length() == 4 || bar.targetText.length() == 3) {
                        bar.textX = 50;
                    } else if (bar.targetText.length() == 5) {
                        bar.textX = 25;
                    }
                }

                bar.progressX = (int) (bar.progressX + bar.step);

                if (bar.progressX >= bar.indicatorWidth + 10) {
                    bar.textX = (int) (bar.textX + bar.step);
                    bar.indicatorLeft = (int) (bar.indicatorLeft + bar.step);
                    bar.indicatorRight = (int) (bar.indicatorRight + bar.step);
                }

                // End of run: the indicator is pinned to end at barWidth * ratio, e.g. 600 * 0.5
                // with width 80 gives left 220 and right 300, and the text start is offset by text
                // length and kept at 0 or above.
                if (bar.indicatorLeft + bar.indicatorWidth >= bar.barWidth * bar.ratio) {
                    int alignedTextX;
                    int shiftedTextX;
                    bar.indicatorLeft = (int) (bar.barWidth * bar.ratio - bar.indicatorWidth);
                    bar.indicatorRight = (int) (bar.barWidth * bar.ratio);

                    if (bar.targetText.length() == 5) {
                        shiftedTextX = (int) (bar.barWidth * bar.ratio - bar.indicatorWidth + 25.0f);
                        bar.textX = shiftedTextX >= 0 ? shiftedTextX : 0;
                    } else if (bar.targetText.length() == 4) {
                        shiftedTextX = (int) (bar.barWidth * bar.ratio - bar.indicatorWidth + 50.0f);
                        bar.textX = shiftedTextX >= 0 ? shiftedTextX : 0;
                    } else if (bar.targetText.length() == 3) {
                        shiftedTextX = (int) (bar.barWidth * bar.ratio - bar.indicatorWidth + 75.0f);
                        bar.textX = shiftedTextX >= 0 ? shiftedTextX : 0;
                    } else {
                        alignedTextX = (int) (bar.barWidth * bar.ratio - bar.indicatorWidth);
                        bar.textX = alignedTextX >= 0 ? alignedTextX : 0;
                    }
                    bar.currentText = bar.targetText;

                    // Only a full bar, ratio 1, switches to completeState.
                    if (bar.ratio == 1.0f) {
                        bar.state = bar.completeState;
                    }
                    return;
                } else if (bar.progressX >= bar.barWidth * bar.ratio) {
                    bar.progressX = (int) (bar.barWidth * bar.ratio - bar.step);
                }

                // Text bounds are measured before the redraw is requested.
                bar.textPaint.getTextBounds(bar.currentText, 0, bar.currentText.length(), bar.textBounds);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                bar.postInvalidate();
            }
        }
    }
