/*
 * Starts translation work on one episode through a chain of server calls. It checks the episode's
 * review status, registers the episode to get its page images, merges in saved translation content
 * when there is some, and saves the result with a SAVE action. The chain runs through asynchronous
 * HttpCallback handlers: checkStatus, then handleStatus, then fetchTranslations, then
 * loadContents, then buildContents or saveContents directly. The activity and ids given to the
 * constructor are shared by every request and dialog. A failure at any step ends the chain with a
 * toast or a dialog and does not throw.
 */
package com.module.common.view.translate.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResTrepImageItem;
import com.module.common.http.resdata.ResTrepImageList;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.translate.data.FBContens;
import com.module.common.view.translate.data.ResLoadFBContensList;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EpisodeTranslator {

    /**
     * Only fetchTranslations calls this, and only when registration returns data code 300. No
     * other outcome reports back to the caller.
     */
    public interface TranslateCallback {
        void onFinished();
    }

    Activity activity;
    String episodeId;
    String teamId;
    String workId;
    String userId;
    /**
     * This may be null, and the one call site checks for that.
     */
    TranslateCallback callback;

    public EpisodeTranslator(Activity activity, String episodeId, String teamId, String workId, String userId, TranslateCallback callback) {
        this.activity = activity;
        this.episodeId = episodeId;
        this.teamId = teamId;
        this.workId = workId;
        this.userId = userId;
        this.callback = callback;
    }

    /**
     * Gson serializes each content to JSON text, and that text goes into the array as a string
     * element, not as a nested object. Three contents give an array of three strings. If
     * serializing an element throws, that element is left out and the loop goes on.
     */
    private JSONArray toJsonArray(ArrayList<FBContens> contents) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < contents.size(); ++i) {
            try {
                FBContens contens = contents.get(i);
                Gson gson = new Gson();
                String json = gson.toJson(contens);

                JSONObject obj = new JSONObject();
                obj.put("content", json);
                jsonArray.put("" + json);
            } catch (Exception e) {

            }
        }
        return jsonArray;
    }

    /**
     * The status is the lowercased review status from handleStatus. It only decides whether saved
     * translation content is fetched and merged once registration succeeds.
     */
    private void fetchTranslations(String status) {

        ApiRequests.sendEpisodeRegistration(activity, teamId, workId, userId, episodeId, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {

                    Gson gson = new Gson();
                    ResTrepImageList resTrepImageList = gson.fromJson(result.getResponseBody(), ResTrepImageList.class);
                    // The branch follows the code inside the body's eInfo. The HTTP code only
                    // decides whether the body is parsed at all.
                    int statusCode = resTrepImageList.geteInfo().getCdata();

                    if (statusCode == 200 || statusCode == 100 || statusCode == 500) {
                        // A status of "not translated" or an empty status builds fresh content
                        // from the images. Any other status, such as "reject", merges saved
                        // content first.
                        if (status.equalsIgnoreCase("NOT TRANSLATED") || status.equalsIgnoreCase("")) {
                            loadContents(false, resTrepImageList.geteInfo().getoList());
                        } else {
                            loadContents(true, resTrepImageList.geteInfo().getoList());
                        }
                    } else if (statusCode == 300) {
                        if(callback != null)
                            callback.onFinished();
                    } else if (statusCode == 402) {
                        // Codes 402 and 403 stop the chain with an explanatory dialog.
                        PopupMessages.showDialog(activity, activity.getString(R.string.ids_episode_detail_402));
                    } else if (statusCode == 403) {
                        PopupMessages.showDialog(activity, activity.getString(R.string.ids_episode_detail_403));
                    } else if (statusCode == 404) {
                        // The message string is formatted with the numeric code, 404.
                        String errMsg = String.format(activity.getString(R.string.ids_delete_account_err), statusCode);
                        PopupMessages.showCustomDialog(activity, activity.getString(R.string.app_name), errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Pressing the dialog button clears the stored login, restarts the
                                // main frame with CLEAR_TOP and finishes this activity.
                                AppPreferences.clearLoginData(activity);

                                Intent intent = new Intent(activity, MainFrameActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        });
                    } else {
                        // Any code not handled above stops the chain with a toast that shows the
                        // code.
                        PopupMessages.showToast(activity, String.format(activity.getString(R.string.ids_episode_detail_unknow), statusCode));
                    }


                } else {
                    PopupMessages.showToast(activity, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Builds one content entry per image, in image order. A saved entry at the same index is
     * reused with the image set as its background, and pages that have no saved entry get a fresh
     * one. For example, 5 images and 3 saved entries give 3 reused entries and 2 fresh ones.
     */
    private void buildContents(ArrayList<ResTrepImageItem> trepImageItems, ResLoadFBContensList contensList) {
        ArrayList<FBContens> fbContentsList = new ArrayList<>();

        for (int i = 0; i < trepImageItems.size(); ++i) {
            ResTrepImageItem resTrepImageItem = trepImageItems.get(i);
            // When no saved list exists, every image gets a fresh entry.
            if (contensList.getnList() == null) {
                fbContentsList.add(new FBContens(resTrepImageItem.getPath(), resTrepImageItem.getW(), resTrepImageItem.getH()));
                continue;
            }
            if (i < contensList.getnList().size()) {
                try {
                    FBContens fbContens = contensList.getnList().get(i);
                    fbContens.setBackgroundImageInfo(resTrepImageItem.getPath(), resTrepImageItem.getW(), resTrepImageItem.getH());
                    fbContentsList.add(fbContens);
                } catch (Exception e) {
                    // If reading or updating a saved entry throws, that page falls back to a fresh
                    // entry, so the list still has one entry per image.
                    fbContentsList.add(new FBContens(resTrepImageItem.getPath(), resTrepImageItem.getW(), resTrepImageItem.getH()));
                }
            } else {
                fbContentsList.add(new FBContens(resTrepImageItem.getPath(), resTrepImageItem.getW(), resTrepImageItem.getH()));
            }
        }

        saveContents(fbContentsList);
    }

    /**
     * When isTranslated is true, a second request loads the episode's saved content before
     * merging. Otherwise the images alone are saved straight away.
     */
    private void loadContents(Boolean isTranslated, ArrayList<ResTrepImageItem> trepImageItems) {
        if (isTranslated) {
            ApiRequests.sendEpisodeDetail(activity, userId, workId, episodeId, 0, true, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.getResponseBody());

                            // The eInfo object is handed whole to Gson to fill the saved-content
                            // list that buildContents merges.
                            JSONObject eInfoEJson = jsonObject.getJSONObject("eInfo");

                            ResLoadFBContensList resLoadFBContensList = null;

                            if (eInfoEJson != null) {
                                Gson gson = new Gson();
                                resLoadFBContensList = gson.fromJson(eInfoEJson.toString(), ResLoadFBContensList.class);
                            }

                            // Any exception from parsing or merging is caught below, and then
                            // nothing is saved and a message is shown.
                            buildContents(trepImageItems, resLoadFBContensList);
                        } catch (Exception e) {
                            PopupMessages.showToast(activity, e.toString());
                        }
                    } else {
                        PopupMessages.showToast(activity, result.getResultMessage());
                    }
                }
            });
        } else {
            // This path makes no detail request, so any saved content is replaced by blank entries
            // built from the images.
            ArrayList<FBContens> fbContentsList = new ArrayList<>();

            for (ResTrepImageItem resTrepImageItem : trepImageItems) {
                fbContentsList.add(new FBContens(resTrepImageItem.getPath(), resTrepImageItem.getW(), resTrepImageItem.getH()));
            }

            saveContents(fbContentsList);
        }
    }

    /**
     * Approved and pending episodes stop here with a dialog. A rejected episode asks the user
     * before going on, and every other status goes straight to registration.
     */
    private void handleStatus(String status, String message) {
        // Lowercasing with a fixed locale keeps the result independent of the device language. The
        // checks below ignore case anyway.
        String _status = status.toLowerCase(Locale.ENGLISH);
        if (_status.equalsIgnoreCase("APPROVED")) {
            PopupMessages.showDialog(activity, activity.getString(R.string.ids_approved_err));
        } else if (_status.equalsIgnoreCase("REQUEST")) {
            String errMs = activity.getString(R.string.ids_peding_err);
            PopupMessages.showDialog(activity, errMs);
        } else if (_status.equalsIgnoreCase("REJECT")) {
            // The server's message is placed into the rejection text.
            String errMs = String.format(activity.getString(R.string.ids_reject_err_from), message);
            PopupMessages.showCustomDialogWithButton(activity, activity.getString(R.string.app_name),
                    errMs, activity.getString(R.string.ids_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Pressing Yes goes on with the rejected status, which leads to the
                            // merge path. Pressing No ends the chain.
                            fetchTranslations(_status);
                        }
                    }, activity.getString(R.string.ids_no));
        } else {
            // This covers the empty status, "not translated" and any status not named above.
            fetchTranslations(_status);
        }
    }

    /**
     * Sends the whole content list as a SAVE update for the episode and team. HTTP 200 shows the
     * success toast, and any other result shows the server message.
     */
    private void saveContents(ArrayList<FBContens> fbContentsList) {
        JSONArray jsonArray = toJsonArray(fbContentsList);
        ApiRequests.sendEpisodeStatusUpdate(activity, userId, workId, episodeId, jsonArray, "SAVE", teamId, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    PopupMessages.showToast(activity, activity.getString(R.string.ids_ep_tr_translating_success));
                } else {
                    PopupMessages.showToast(activity, result.getResultMessage());
                }
            }
        });
    }

    /**
     * This is the only public entry point and starts the whole chain. Each later step runs inside
     * the previous step's response callback.
     */
    public void checkStatus() {
        ApiRequests.sendEpisodeRequest(activity, episodeId, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getResponseBody());
                        // getJSONObject and getString throw when a key is missing. The catch below
                        // shows a message for that, and the flow stops.
                        JSONObject eInfoObject = jsonObject.getJSONObject("eInfo");
                        // The message is read for every status, but only the rejection dialog uses
                        // it.
                        String status = eInfoObject.getString("status");
                        String message = eInfoObject.getString("message");
                        handleStatus(status, message);
                    } catch(Exception e) {
                        PopupMessages.showToast(activity, e.toString());
                    }
                } else {
                    PopupMessages.showToast(activity, result.getResultMessage());
                }
            }
        });
    }
}
