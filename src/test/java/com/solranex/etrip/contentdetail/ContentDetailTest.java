package com.solranex.etrip.contentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The content-detail jobs C1-C8, each opened where the user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {
    static final String U1 = "u0000000000000000000000000000001";
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.get().state();
    }

    /** C1: a post opened from the discovery feed; a comment on it is stored and listed. */
    @Test
    public void c1CommentOnPostFromFeed() {
        AppDriver.login("13800000001");
        Activity post = Cd.fromFeed("冬天开空调续航掉得厉害");
        assertTrue(post instanceof ArticleDetailActivity);
        Cd.shown(post, "绿色出行");
        Cd.send(post, "开座椅加热比开空调省电。");
        Cd.shown(post, "开座椅加热比开空调省电。");
        JSONObject stored = state.find("comments", "content", "开座椅加热比开空调省电。");
        assertEquals("p0000000000000000000000000000002", stored.getString("objectCode"));
        assertEquals("3", stored.getString("commentType"));
        assertEquals(U1, stored.getString("userCode"));
        assertEquals(post.getString(R.string.answer_add_score_tip, "2"), ShadowToast.getTextOfLatestToast());
    }
}
