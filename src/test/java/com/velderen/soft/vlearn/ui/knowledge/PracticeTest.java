/*
 * Practises questions on the exercise detail screen and checks what each answer stores in the
 * practs, wrongs and favorites tables. It then checks the exercise list's modes against the
 * manager's earlier practice. lastPract takes the last matching practs row, so each check reads
 * the answer just given. exercises reads the count from whichever pager page holds question rows,
 * and mode opens the floating menu before tapping one of its items.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practise questions: answer, check, next; each practice kept with the user's answer and the right key. */
public class PracticeTest extends KnowledgeJobs {

    private static final long MANAGER_ID = 1L;

    /**
     * Takes the last row in store order; an empty list would throw, so a practice must already be
     * stored.
     */
    private Map<String, Object> lastPract(long questionId) {
        List<Map<String, Object>> practs = rows("practs", MANAGER_ID, "questionId", questionId);
        return practs.get(practs.size() - 1);
    }

    @Test
    public void aRightAnswerGoesOnAndAWrongOneShowsTheAnalysis() {
        knowledgeTab(MANAGER);
        phone.tap("后端开发");
        phone.tap("练习");
        phone.tap("单选 SQL中用于去除重复行的关键字是？");
        assertEquals(ExerciseDetailActivity.class, phone.top().getClass());
        assertEquals("1/4", text("tv_evaluate_title"));

        // A right answer moves on by itself after a short wait: 1/4 becomes 2/4 and the right
        // count becomes 1, with answer and key both B.
        phone.tap("DISTINCT");
        phone.waitFor(300);
        assertEquals("2/4", text("tv_evaluate_title"));
        assertEquals("1", text("tv_evaluate_right"));
        assertEquals("B", lastPract(10L).get("userAnswer"));
        assertEquals("B", lastPract(10L).get("rightKey"));

        // This question needs the check tap. Choosing only C against the key ABD counts as wrong,
        // shows the analysis and adds one wrongs row.
        phone.tap("使用等值查询");
        phone.tap("tv_answer_click");
        assertEquals("1", text("tv_evaluate_wrong"));
        assertTrue(phone.find("linear_analysis").getVisibility() == View.VISIBLE);
        assertTrue(phone.shows("等值查询可以使用索引"));
        assertEquals("C", lastPract(11L).get("userAnswer"));
        assertEquals("ABD", lastPract(11L).get("rightKey"));
        assertEquals(1, rows("wrongs", MANAGER_ID, "questionId", 11L).size());

        phone.tap("tv_evaluate_collect");
        assertTrue(phone.find("tv_evaluate_collect").isActivated());
        assertEquals(1, rows("favorites", MANAGER_ID, "targetId", 11L).size());
    }

    /** How many questions the exercise page lists (the pager's other pages have lists of the same id). */
    private int exercises() {
        // Pages are tried in order. The first page whose first row has a question title is the
        // exercise list, and its item count minus the footer is returned, so 10 items give 9. If
        // no page matches, the result is 0.
        for (int n = 1; phone.find("lv_knowledge_collect#" + n) != null; n++) {
            RecyclerView list = list("lv_knowledge_collect#" + n);
            if (list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_exercise_title) != null) {
                return list.getAdapter().getItemCount() - 1;
            }
        }
        return 0;
    }

    /** Picks a mode of the floating menu. */
    private void mode(int fab) {
        ((FloatingActionMenu) phone.find("fab_menu_train_arrange")).open(false);
        // The menu is opened without animation and then idled, so its items are ready to tap.
        phone.idle();
        tap(phone.top().findViewById(fab));
    }

    /** The manager practised Android开发's questions 1 (right) and 8 (wrong) of 9. */
    @Test
    public void modesListTheQuestionsByTheUsersPractice() {
        knowledgeTab(MANAGER);
        phone.tap("Android开发");
        phone.tap("练习");
        assertEquals(9, exercises());
        // Finished (2) and unfinished (7) add up to all 9, and the wrong mode holds the single
        // question answered wrong.
        mode(R.id.fab_excrise_finish);
        assertEquals(2, exercises());
        mode(R.id.fab_excrise_unfinish);
        assertEquals(7, exercises());
        mode(R.id.fab_execrise_wrong);
        assertEquals(1, exercises());
        assertTrue(phone.shows("LinearLayout中按比例分配剩余空间使用哪个属性？"));

        // a random order is the same when the question opens, so the tapped one shows
        mode(R.id.fab_execirse_random);
        assertEquals(9, exercises());
        // find returns the first title shown. Its parent is the row that opens the question, and
        // the detail title must match it.
        TextView first = (TextView) phone.find("tv_exercise_title");
        String title = first.getText().toString();
        tap((View) first.getParent());
        assertEquals(ExerciseDetailActivity.class, phone.top().getClass());
        assertEquals(title, text("tv_test_title"));
    }
}
