package com.velderen.soft.vlearn.ui.mine.errornote;

import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wrong-answer notebook holds the questions of past exams answered wrong, practised again. */
public class ErrorNoteTest extends AppTest {

    private String text(String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The staff's latest practice answer as the backend keeps it. */
    private static Map<String, Object> lastPract() {
        List<Map<String, Object>> mine = Store.where(Store.table("knowledge", "practs"), "userId", 2);
        return mine.get(mine.size() - 1);
    }

    @Test
    public void practisesTheWrongAnswersOfExams() {
        loginAs(STAFF);
        // the random exam's open attempt handed in: one right, three left unanswered
        phone.tap("考试");
        phone.tap("后端基础随机测验");
        phone.tap("交卷");
        phone.tap("确认");
        phone.back();
        phone.back();
        phone.tap("rb_tab_mine");
        phone.tap("错题本");
        assertEquals(ErrorNoteActivity.class, phone.top().getClass());
        assertEquals("3", text("tv_my_error_num#2"));
        phone.tap("后端开发");
        assertEquals(ExerciseDetailActivity.class, phone.top().getClass());
        assertEquals("1/3", text("tv_evaluate_title"));
        // a wrong pick shows the analysis and is kept as the user's answer
        phone.tap("明文");
        assertEquals("1", text("tv_evaluate_wrong"));
        assertTrue(phone.find("linear_analysis") != null);
        assertEquals("A", lastPract().get("userAnswer"));
        assertEquals(0, ((Number) lastPract().get("isRight")).intValue());
        phone.back();
        // a right pick moves on
        phone.tap("Android开发");
        phone.tap("错误");
        phone.waitFor(300);
        assertEquals("2/2", text("tv_evaluate_title"));
        assertEquals("1", text("tv_evaluate_right"));
        assertEquals(3L, ((Number) lastPract().get("questionId")).longValue());
        assertEquals(1, ((Number) lastPract().get("isRight")).intValue());
    }
}
