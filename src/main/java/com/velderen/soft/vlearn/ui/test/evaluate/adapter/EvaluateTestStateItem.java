/*
 * Mutable pair of flags for one answer-card cell; the no-argument constructor starts both false,
 * the unanswered state, and the setters let a cell change in place.
 */
package com.velderen.soft.vlearn.ui.test.evaluate.adapter;

/**
 * 答题卡上一题的状态: (true,true)当前题, (true,false)已答或答对, (false,true)答错, (false,false)未答
 */
public class EvaluateTestStateItem {
    private boolean state1;
    private boolean state2;

    public EvaluateTestStateItem() {
    }

    public EvaluateTestStateItem(boolean state1, boolean state2) {
        this.state1 = state1;
        this.state2 = state2;
    }

    public boolean isState1() {
        return state1;
    }

    public void setState1(boolean state1) {
        this.state1 = state1;
    }

    public boolean isState2() {
        return state2;
    }

    public void setState2(boolean state2) {
        this.state2 = state2;
    }
}
