/*
 * Robolectric tests for the comment, reply and report screens as the episode viewer opens them.
 * Each test first sets up server data through direct JSON POSTs to the backend address that
 * Host.startBackend returns: sign-ups, comments, replies and likes. It then drives the screens
 * through Host, which tracks the current activity and runs steps such as "type:", "click:",
 * "menu:" and "back". Effects on the server are checked by querying commentList, replyList and
 * /dev/reports again. Accounts get unique e-mails from System.nanoTime, and counts are read back
 * from the server instead of being fixed.
 */
package com.module.common.view.workhome.episode.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.common.http.Encryptor;
import com.module.common.util.AppPreferences;
import com.module.common.view.workhome.episode.comment.reply.ReplyActivity;
import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;

/** Comments, replies and reports, opened from the episode viewer the way it starts them. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    static JsonObject post(String path, String json) throws Exception {
        // With HttpURLConnection, a status of 400 or above makes getInputStream throw, so a
        // failing call fails the test here instead of returning an error body.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.startBackend() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        // Reads the whole response as UTF-8 and expects a JSON object at the top level.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String uid(String email) throws Exception {
        // The server identifies users by this encrypted form, and signUp uses the same transform
        // for the password.
        return Encryptor.encrypt(email, true);
    }

    /** A fresh e-mail account; with a link it is a Google account whose picture is that link. */
    static String signUp(String link) throws Exception {
        // nanoTime keeps each e-mail distinct, so repeated sign-ups in one run do not clash. The
        // nickname takes only its last six digits, so a value of 123456789 gives "n456789".
        String email = "cm" + System.nanoTime() + "@example.com";
        // With no link the account is a general user with a password; with a link it is a Google
        // SNS user whose profile link is that address.
        if (link == null) post("/m/addGeneralUser.json", "{\"uid\":\"" + uid(email) + "\",\"passwd\":\"" + uid("pw123456") + "\",\"nickname\":\"n" + System.nanoTime() % 1000000 + "\"}");
        else post("/m/addSNSUser.json", "{\"uid\":\"" + uid(email) + "\",\"snsType\":\"google\",\"snsProfileLink\":\"" + link + "\"}");
        return email;
    }

    static String addComment(String email, String wid, String eunino, String content) throws Exception {
        // The JSON is built by concatenation without escaping, so content must not contain quotes
        // or backslashes. The server's commentUnino is returned as the comment's id.
        return post("/m/addComment.json", "{\"uid\":\"" + uid(email) + "\",\"wid\":\"" + wid + "\",\"episodesUnino\":\"" + eunino + "\",\"content\":\"" + content + "\"}").get("commentUnino").getAsString();
    }

    static JsonArray comments(String email, String wid, String eunino) throws Exception {
        // pageSize 100 fetches every comment on the episode in one call, as long as there are no
        // more than 100.
        return post("/m/commentList.json", "{\"uid\":\"" + uid(email) + "\",\"wid\":\"" + wid + "\",\"episodesUnino\":\"" + eunino + "\",\"order\":\"unino\",\"pageSize\":100}").getAsJsonArray("nList");
    }

    static JsonArray replies(String wid, String commentUnino) throws Exception {
        return post("/m/replyList.json", "{\"wid\":\"" + wid + "\",\"commentUnino\":\"" + commentUnino + "\"}").getAsJsonArray("nList");
    }

    /** Signs in and opens the comments with the extras EpisodeViewActivity.openComments puts. */
    static Host openFromViewer(String email, String loginType, String wid, String eunino) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.saveLoginAccount(app, email, "us", loginType, null, "en");
        // Sets the same three extras that the viewer puts, so the screen starts as it does from an
        // episode.
        Intent intent = new Intent(app, CommentActivity.class)
                .putExtra(CommentActivity.EXTRA_WORK_NO, wid)
                .putExtra(CommentActivity.EXTRA_EP_ID, eunino)
                .putExtra(CommentActivity.EXTRA_PRFER_LANG_CODE, "en");
        return new Host().open(intent);
    }

    static RecyclerView list(Host host) {
        return host.current().findViewById(R.id.data_recyclerview);
    }

    static View row(Host host, int index) {
        // findViewByPosition returns null for positions that are not laid out, so callers use only
        // rows near the top.
        return list(host).getLayoutManager().findViewByPosition(index);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void type(Host host, String text) throws Exception {
        // Types into edit_msg and then presses send, the two steps of posting a comment or reply.
        host.step("type:edit_msg=" + text);
        host.step("click:btn_send");
    }

    static void click(Host host, View view) throws Exception {
        view.performClick();
        // Clicks, then lets Host settle so the resulting work and any new activity are in place
        // before the next assertion.
        host.settle(2);
    }

    /** Picks an item of the popup menu a row's menu button opened. */
    static void pick(Host host, View row, int itemId) throws Exception {
        row.findViewById(R.id.btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the chosen item, which is what a tap on
        // that item would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        host.settle(2);
    }

    static JsonObject find(JsonArray items, String content) {
        // Returns the first item whose content matches, or null if none matches, which the delete
        // checks rely on.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getAsJsonObject().get("content").getAsString().equals(content)) return items.get(i).getAsJsonObject();
        return null;
    }

    @Test
    public void commentsPageSortPostLikeDeleteAndOpenAPhoto() throws Exception {
        // The picture link points at the backend's own image, and the photo screen must receive
        // this exact URL.
        String link = Host.startBackend() + "/img/face_40x40.png";
        String me = signUp(link), other = signUp(null);
        String first = addComment(me, "w4", "4001", "oldest");
        for (int i = 1; i <= 30; i++) addComment(me, "w4", "4001", "c" + i);
        // The second account likes the oldest comment, which gives it a count of 1 and puts it
        // first in popularity order.
        post("/m/like.json", "{\"uid\":\"" + uid(other) + "\",\"wid\":\"w4\",\"episodesUnino\":\"4001\",\"commentUnino\":\"" + first + "\"}");
        // Other tests may add comments to w4/4001 as well, so the total is read from the server
        // instead of assumed to be 31.
        int total = comments(me, "w4", "4001").size();

        Host host = openFromViewer(me, "google", "w4", "4001");
        // Popularity first: the liked oldest comment leads; one page of 30, the total in the title.
        assertEquals("oldest", text(row(host, 0), R.id.text_msg));
        assertEquals("(1)", text(row(host, 0), R.id.text_like_cnt));
        // Only the first page of 30 is loaded; scrolling far down below loads the rest, up to the
        // total.
        assertEquals(30, list(host).getAdapter().getItemCount());
        assertEquals("Replies (" + total + ")", ((TextView) host.current().findViewById(R.id.text_title)).getText().toString());
        // The author's picture opens large.
        click(host, row(host, 0).findViewById(R.id.image_thumbnail));
        assertEquals(PhotoViewActivity.class, host.current().getClass());
        assertEquals(link, host.current().getIntent().getStringExtra(PhotoViewActivity.EXTRA_PHOTO_URL));
        host.step("back");
        list(host).scrollBy(0, 100000);
        host.settle(2);
        assertEquals(total, list(host).getAdapter().getItemCount());

        // Newest first.
        host.step("menu:action_seq");
        assertEquals("c30", text(row(host, 0), R.id.text_msg));
        type(host, "hello from the viewer");
        assertEquals("hello from the viewer", text(row(host, 0), R.id.text_msg));
        // The id is kept to show that the comment existed on the server before it is deleted.
        String mine = find(comments(me, "w4", "4001"), "hello from the viewer").get("commentUnino").getAsString();

        // Like reaches like.json, the second tap takes it back through hate.json.
        click(host, row(host, 0).findViewById(R.id.layout_like));
        assertEquals("(1)", text(row(host, 0), R.id.text_like_cnt));
        assertEquals("Y", find(comments(me, "w4", "4001"), "hello from the viewer").get("likeYn").getAsString());
        click(host, row(host, 0).findViewById(R.id.layout_like));
        assertEquals("(0)", text(row(host, 0), R.id.text_like_cnt));
        assertEquals("N", find(comments(me, "w4", "4001"), "hello from the viewer").get("likeYn").getAsString());
        // Liking and unliking one's own comment leaves the other account's like on the oldest
        // comment unchanged.
        assertEquals("1", find(comments(me, "w4", "4001"), "oldest").get("likeCount").getAsString());

        // Own comment: delete, confirmed.
        pick(host, row(host, 0), R.id.action_delete);
        // Confirms the delete question, after which the row is gone and the server no longer lists
        // the comment.
        host.step("click:OK");
        assertEquals("c30", text(row(host, 0), R.id.text_msg));
        assertEquals(null, find(comments(me, "w4", "4001"), "hello from the viewer"));
        assertTrue(mine.length() > 0);

        // Back hands the count to the viewer.
        CommentActivity comments = (CommentActivity) host.current();
        host.step("back");
        // One post and one delete leave the count at total, and the result intent carries that
        // count back to the viewer.
        assertEquals(total, shadowOf(comments).getResultIntent().getIntExtra(CommentActivity.EXTRA_RESULT_TOTALCOUNT, -1));
    }

    @Test
    public void repliesPostLikeDeleteAndHandTheCommentBack() throws Exception {
        String me = signUp(null);
        String parent = addComment(me, "w1", "1002", "parent " + me);
        Host host = openFromViewer(me, "normal", "w1", "1002");
        // Tapping the comment's text opens ReplyActivity for that comment.
        click(host, row(host, 0).findViewById(R.id.text_msg));
        assertEquals(ReplyActivity.class, host.current().getClass());

        type(host, "first reply");
        type(host, "second reply");
        assertEquals(2, list(host).getAdapter().getItemCount());
        assertEquals(2, replies("w1", parent).size());
        // Own reply: delete from its menu.
        View second = null;
        // Finds the row by its text, since the test does not depend on the order the replies are
        // listed in.
        for (int i = 0; i < 2; i++) if (text(row(host, i), R.id.text_msg).equals("second reply")) second = row(host, i);
        pick(host, second, R.id.action_delete);
        assertEquals(1, list(host).getAdapter().getItemCount());
        assertEquals("first reply", replies("w1", parent).get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, replies("w1", parent).size());
        // Like the comment from the reply screen.
        host.step("click:layout_like");
        assertEquals("Y", find(comments(me, "w1", "1002"), "parent " + me).get("likeYn").getAsString());

        // Up hands the comment back: the list row shows the like and the reply count.
        host.step("menu:android:home");
        assertEquals(CommentActivity.class, host.current().getClass());
        assertEquals("(1)", text(row(host, 0), R.id.text_like_cnt));
        // After returning, the comment row shows the like and the one reply left after the delete.
        assertEquals("Replies 1", text(row(host, 0), R.id.text_replyToReply_count));
    }

    /** A reply sent after scrolling to the second page of 30 refills the list from the first page. */
    @Test
    public void replySentFromASecondPageRefillsFromTheFirst() throws Exception {
        String me = signUp(null);
        String parent = addComment(me, "w1", "1004", "busy thread");
        // Thirty-five replies fill one page of 30 and leave 5 for a second page.
        for (int i = 1; i <= 35; i++) post("/m/addReply.json", "{\"uid\":\"" + uid(me) + "\",\"wid\":\"w1\",\"commentUnino\":\"" + parent + "\",\"content\":\"r" + i + "\"}");
        Host host = openFromViewer(me, "normal", "w1", "1004");
        click(host, row(host, 0).findViewById(R.id.text_msg));
        assertEquals(30, list(host).getAdapter().getItemCount());
        // Scrolling to the end loads the second page, so all 35 replies are listed before the new
        // one is sent.
        list(host).scrollBy(0, 100000);
        host.settle(2);
        assertEquals(35, list(host).getAdapter().getItemCount());

        type(host, "late reply");
        list(host).scrollToPosition(0);
        host.settle(1);
        assertEquals("r1", text(row(host, 0), R.id.text_msg));
        // After sending, the list is refilled from the first page: back to 30 rows starting at r1,
        // while the header counts 36 replies.
        assertEquals(30, list(host).getAdapter().getItemCount());
        assertEquals("Replies 36", ((TextView) host.current().findViewById(R.id.text_replyToReply_count)).getText().toString());
    }

    @Test
    public void reportACommentAndAReplyWithReasonsFromTheServer() throws Exception {
        String author = signUp(null), reader = signUp(null);
        String comment = addComment(author, "w1", "1003", "rude comment");
        String reply = post("/m/addReply.json", "{\"uid\":\"" + uid(author) + "\",\"wid\":\"w1\",\"commentUnino\":\"" + comment + "\",\"content\":\"rude reply\"}").get("commentUnino").getAsString();
        Host host = openFromViewer(reader, "normal", "w1", "1003");

        pick(host, row(host, 0), R.id.action_report);
        assertEquals(ReportActivity.class, host.current().getClass());
        // The three report reasons come from the server.
        assertEquals(3, list(host).getAdapter().getItemCount());
        host.step("click:Abusive language");
        host.step("menu:action_send");
        host.step("click:OK");
        assertEquals(CommentActivity.class, host.current().getClass());

        // Opens the reply screen, where row 0 is the author's reply, and reports that row with
        // "Other" and a description.
        click(host, row(host, 0).findViewById(R.id.text_msg));
        pick(host, row(host, 0), R.id.action_report);
        host.step("click:Other");
        host.step("type:edit_description=mocks other readers");
        host.step("menu:action_send");
        host.step("click:OK");
        assertEquals(ReplyActivity.class, host.current().getClass());

        // /dev/reports lists every report on the server, so only those filed by this test's reader
        // are checked.
        JsonArray reports = post("/dev/reports", "{}").getAsJsonArray("nList");
        String byComment = null, byReply = null;
        for (int i = 0; i < reports.size(); i++) {
            JsonObject r = reports.get(i).getAsJsonObject();
            if (!r.get("by").getAsString().equals(reader)) continue;
            // Each report names the reported author as tuid, and kind and content record the
            // reason chosen.
            assertEquals(author, r.get("tuid").getAsString());
            if (r.get("commentUnino").getAsString().equals(comment)) byComment = r.get("kind").getAsString();
            if (r.get("commentUnino").getAsString().equals(reply)) byReply = r.get("kind").getAsString() + ":" + r.get("content").getAsString();
        }
        assertEquals("ABUSE", byComment);
        assertEquals("ETC:mocks other readers", byReply);
    }

    /** A guest may open a work's comments from the work home; the list shows without a profile. */
    @Test
    public void guestOpensTheWorksComments() throws Exception {
        String me = signUp(null);
        addComment(me, "w3", "3001", "seen by guests");
        Host.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // EXTRA_REPLAY_ALL with no episode id opens the comments for the whole work.
        Intent intent = new Intent(app, CommentActivity.class).putExtra(CommentActivity.EXTRA_REPLAY_ALL, true)
                .putExtra(CommentActivity.EXTRA_WORK_NO, "w3").putExtra(CommentActivity.EXTRA_PRFER_LANG_CODE, "en");
        Host host = new Host().open(intent);
        assertEquals(CommentActivity.class, host.current().getClass());
        // The Host's description of the screen is both the searched text and the failure message.
        assertTrue(host.describe(), host.describe().contains("seen by guests"));
    }
}
