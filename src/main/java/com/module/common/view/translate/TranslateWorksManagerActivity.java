/*
 * Shows one work's header (thumbnail, title and translation status) above a paged episode list
 * that can be filtered by status, and sends a tapped episode to a translation tool. onCreate binds
 * the views and five filter tabs, reads the work id and starting tab from the intent, and then
 * calls loadWorksInfo. loadWorksInfo fetches the work's language data into workHome and then page
 * 1 of the episode list. The scroll listener's loadMoreEpisodes appends later pages, while pageNo
 * and totalCount track how far the list has loaded. statusFilter, the per-status counts and
 * limitedFreeText are shared fields: the loaders and tab selection write them, and the header, the
 * tabs and EpisodeAdapter read them. A result from the translation tool or the info screen
 * triggers a reload, and isModified decides the result handed back on exit.
 */
package com.module.common.view.translate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.ComicsApplication;
import com.module.common.SubBaseActivity;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.db.WorksDao;
import com.module.common.db.been.WorksTrDataBeen;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.http.resdata.ResTransMyList;
import com.module.common.http.resdata.ResTransMyListInfo;
import com.module.common.http.resdata.ResTransMyListItem;
import com.module.common.http.resdata.ResTrepImageList;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.translate.data.TransMetaParcelable;
import com.module.common.view.translate.tool.EpisodeTranslator;
import com.module.common.view.translate.tool.TranslatePageToolActivity;
import com.module.common.view.translate.tool.TranslateToolActivity;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 번역 작품 관리 화면
 */
public class TranslateWorksManagerActivity extends SubBaseActivity
{
    /**
     * Intent extra key for the work id, which every request on this screen sends.
     */
    public  static final String WORKS_ID_KEY = "WORKS_ID_KEY";
    /**
     * Intent extra key for the starting tab. onCreate maps 3 to the reject tab, 4 to the approved
     * tab, and any other value to the total tab.
     */
    public  static final String TAB_INDEX = "TAB_INDEX";

    /**
     * Request code for opening the translation info screen. onActivityResult reloads only when
     * that screen returns this same value as its result code, not RESULT_OK.
     */
    final int requestCode = 4096;
    int selectedTabId = 0;
    /**
     * Start and end of the work's limited-free period, parsed by updateLimitedFreeText. Both must
     * parse before any countdown text is built.
     */
    Date limitedFreeStartDate;
    Date limitedFreeEndDate;
    /**
     * Set when an episode is opened. onBackPressed turns it into RESULT_OK so the caller can tell
     * this screen may have changed something.
     */
    private boolean isModified;

    ImageView thumbImage;
    TextView titleText;
    TextView statusText;

    String worksId;
    /**
     * Work-level translation info from the list response; updateHeader and onInfoClicked read its
     * status. It is replaced only when a response carries it, so it stays null until the first
     * list response arrives.
     */
    ResTransMyListItem worksInfo;
    /**
     * Per-status episode counts, copied into the tab counters by updateHeader.
     */
    ResTransMyListInfo episodeCounts;
    /**
     * Work data from the language request. updateHeader reads its thumbnail and original title,
     * and goToTranslateInfo serialises the whole object to JSON.
     */
    ResWorkHome workHome;
    /**
     * Countdown text for episodes flagged as free for a limited period. It stays null until
     * updateLimitedFreeText sets it, and that method never resets it to null.
     */
    String limitedFreeText = null;
    View worksInfoView;
    View totalButton;
    View translatingButton, pendingButton, rejectButton, approvedButton;

    SwipeRefreshLayout refreshLayout;
    EndlessScrollListener loadMoreListener;
    RecyclerView recyclerView;
    EpisodeAdapter episodeAdapter;

    /**
     * Status sent with each list request. selectTab sets it to an empty string for the total tab,
     * or to SAVE, REQUEST, REJECT or APPROVED for the other tabs.
     */
    String statusFilter = "all";
    /**
     * Backing list for EpisodeAdapter. A reload clears and refills it in place, and load-more
     * appends to it.
     */
    ArrayList<ResEpisodeItem> episodes = new ArrayList<>();
    /**
     * Next page to request. A reload resets it to 1, and each successful page increments it.
     */
    int pageNo = 1;
    /**
     * Number of matching episodes reported by the server. The total tab shows it, and
     * loadMoreEpisodes stops requesting once the list holds this many.
     */
    int totalCount = 0;
    int saveCount = 0;
    int requestCount = 0;
    int approvedCount = 0;
    int rejectCount = 0;
    /**
     * View id of the current tab. updateHeader passes it back to selectTab so the counts refresh
     * without changing the selection.
     */
    int selectedTabViewId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Code 16 comes from the translation tool screens launched in openEpisode, and their
        // RESULT_OK triggers a full reload.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 16)
        {
            if (resultCode == Activity.RESULT_OK)
                loadWorksInfo(true);
        }
        else if (requestCode == this.requestCode)
        {
            if (resultCode == this.requestCode)
                loadWorksInfo(true);
        }
    }

    @Override
    public void onBackPressed()
    {
        if(isModified)
        {
            // The caller sees RESULT_OK only if an episode was opened from this screen at least
            // once.
            setResult(Activity.RESULT_OK);
        }else
            {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    void onInfoClicked()
    {
        // Only a work whose status is still NOT TRANSLATED opens the info screen. A tap is ignored
        // until a list response has set worksInfo.
        if(worksInfo != null && worksInfo.getStatus().equalsIgnoreCase("NOT TRANSLATED"))
        {
            goToTranslateInfo();
        }
    }

    void onEpisodeClicked(final ResEpisodeItem episode)
    {
        // The status is lowercased and also compared ignoring case. Approved episodes are blocked,
        // pending ones report when they were requested, rejected ones open only after the user
        // confirms, and any other status opens at once.
        final String stateKey = episode.getStatus().toLowerCase(Locale.ENGLISH);
        if(stateKey.equalsIgnoreCase("APPROVED"))
        {
            PopupMessages.showDialog(this, getString(R.string.ids_approved_err));
        }else if(stateKey.equalsIgnoreCase("REQUEST"))
        {
            String str = CommonUtil.formatDate(episode.getRequestDate(), "yyyy-MM-dd HH:mm");
            PopupMessages.showDialog(this, String.format(getString(R.string.ids_peding_err_from), str));
        }else if(stateKey.equalsIgnoreCase("REJECT"))
        {
            // Rejected episodes show the reviewer's message, and only the Yes button reopens the
            // episode for editing.
            String msg = String.format(getString(R.string.ids_reject_err_from), episode.getMessage());
            PopupMessages.showCustomDialogWithButton(this, getString(R.string.app_name), msg, getString(R.string.ids_yes), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    openEpisode(episode);
                }
            }, getString(R.string.ids_no));

        }else
            {
            openEpisode(episode);
        }
    }

    void openEpisode(final ResEpisodeItem episode)
    {
        // The source image language defaults to the app preference. A non-empty language saved
        // locally for this work and episode takes precedence, so a resumed translation keeps the
        // language it started with.
        String selectLang = AppPreferences.getPreferLang(this);

        WorksTrDataBeen worksTrData = WorksDao.getInstance(TranslateWorksManagerActivity.this)
                .getWorksTrData(episode.getWid(), episode.getEid());

        if (worksTrData != null && worksTrData.getOrgImageLang() != null && !worksTrData.getOrgImageLang().isEmpty())
        {
            DebugLog.logDebug("" + worksTrData.getOrgImageLang());
            selectLang = worksTrData.getOrgImageLang();
        }


        // Copied into a final local so the callback below can put it into the intent.
        final String orgImageLang = selectLang;

        // Set before the request is sent, so leaving the screen reports a change even if
        // registration then fails.
        isModified = true;
        ApiRequests.sendEpisodeRegistration(this, orgImageLang, episode.getEid(), episode.getWid(), episode.getEpisodesUnino(),
                0, true, new HttpCallback()
                {
                    @Override
                    public void onResponse(HttpResult result)
                    {
                        if (result.getResultCode() == 200)
                        {
                            ResTrepImageList resData = new Gson().fromJson(result.getResponseBody(), ResTrepImageList.class);

                            // The outcome is read from eInfo's cdata, not from the HTTP code. 200,
                            // 100 and 500 all open the tool, 300 offers the coin shop, 402 to 405
                            // show specific messages, and any other value shows a toast with the
                            // code.
                            final int cdata = resData.geteInfo().getCdata();

                            if (cdata == 200 || cdata == 100 || cdata == 500)
                            {
                                // With cdata 200 a coin was spent. The episode is marked owned and
                                // the list redrawn, so its badge switches to the possession text,
                                // and a toast shows the coin count the server returned.
                                if (cdata == 200)
                                {
                                    episode.setOwnYn("Y");
                                    episodeAdapter.notifyDataSetChanged();
                                    PopupMessages.showToast(TranslateWorksManagerActivity.this, String.format(getString(R.string.ids_ep_use_coin_from), resData.geteInfo().getCoinCount()));
                                }

                                String stateKey = episode.getStatus().toLowerCase(Locale.ENGLISH);
                                // Carries the work and episode ids, the title, the raw
                                // registration response body and the episode number to the tool
                                // screen.
                                TransMetaParcelable trData = new TransMetaParcelable(episode.getWid(), episode.getEid(), episode.getTitle(), result.getResponseBody(), episode.getEpisodesUnino());

                                Intent intent;
                                // A preference chooses between the page tool and the standard
                                // tool. Both are started with code 16, so onActivityResult reloads
                                // on RESULT_OK.
                                if(AppPreferences.isToolPageMode(TranslateWorksManagerActivity.this))
                                {
                                    intent = new Intent(TranslateWorksManagerActivity.this, TranslatePageToolActivity.class);
                                }else
                                {
                                    intent = new Intent(TranslateWorksManagerActivity.this, TranslateToolActivity.class);
                                }
                                intent.putExtra("TR_ORG_IMAGE_LANG", orgImageLang);
                                // An untranslated or blank status starts a new translation. Any
                                // other status adds IS_MODIFY_KEY so the tool opens in edit mode.
                                if (stateKey.equalsIgnoreCase("NOT TRANSLATED") /* 번역중이 아닐때는 바로 이동한다. */
                                        || stateKey.equalsIgnoreCase(""))
                                {
                                    intent.putExtra("TRANSLATE_META_PARCELABLE_KEY", trData);
                                    startActivityForResult(intent, 16);
                                }else /* 번역중일때는 수정 모드로 이동한다. */
                                {
                                    intent.putExtra("IS_MODIFY_KEY", true);
                                    intent.putExtra("TRANSLATE_META_PARCELABLE_KEY", trData);
                                    startActivityForResult(intent, 16);
                                }

                            } else if (cdata == 300)
                            {
                                showEmptyCoinDialog();
                            } else if(cdata == 402)
                            {
                                PopupMessages.showDialog(TranslateWorksManagerActivity.this, getString(R.string.ids_episode_detail_402));
                            }
                            else if(cdata == 403)
                            {
                                PopupMessages.showDialog(TranslateWorksManagerActivity.this, getString(R.string.ids_episode_detail_403));
                            }
                            else if(cdata == 404)
                            {
                                // The numeric cdata value is formatted into the account-error
                                // message.
                                String msg = String.format(getString(R.string.ids_delete_account_err), cdata);
                                PopupMessages.showCustomDialog(TranslateWorksManagerActivity.this, getString(R.string.app_name), msg, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // Clears the stored login, then opens the main screen with
                                        // NEW_TASK and CLEAR_TOP and closes this screen.
                                        AppPreferences.clearLoginData(TranslateWorksManagerActivity.this);
                                        Intent intent = new Intent(TranslateWorksManagerActivity.this, MainFrameActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }else if(cdata == 405)
                            {
                                PopupMessages.showDialog(TranslateWorksManagerActivity.this, getString(R.string.ids_405_ep_err));
                            }
                            else
                            {
                                PopupMessages.showToast(TranslateWorksManagerActivity.this, String.format(getString(R.string.ids_episode_detail_unknow), cdata));
                            }
                        } else
                        {
                            PopupMessages.showToast(TranslateWorksManagerActivity.this, result.getResultMessage());
                        }
                    }
                });
    }

    void showEmptyCoinDialog()
    {
        // Yes opens the coin shop and No only dismisses the dialog.
        PopupMessages.showDialogWithTwoButtons(TranslateWorksManagerActivity.this,
                getString(R.string.ids_empty_coin_err),
                getString(R.string.ids_yes), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        CommonUtil.openCoinShop(TranslateWorksManagerActivity.this);
                    }
                }, getString(R.string.ids_no), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
    }

    public String formatFreeTicketRemaining(String dateString)
    {
        // Returns null when the date does not parse, is already past, or is under one minute away.
        // The largest non-zero unit picks the format: 1 day 3 h 20 m left gives form 4 with 1 and
        // 3, 2 h 15 m gives form 5 with 2 and 15, and 40 m gives form 6 with 40.
        Date date = CommonUtil.parseDate(dateString);

        if (date == null)
            return null;

        Date currentDate = new Date();
        long diff = date.getTime() - currentDate.getTime();

        if (diff <= 0)
            return null;

        // The remaining milliseconds are split into whole days, then hours from the remainder of a
        // day, then minutes from the remainder of an hour. The int product for one day
        // (86,400,000) is within int range.
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = (diff % (1000 * 60 * 60)) / (1000 * 60);

        if (day > 0)
            return String.format(getString(R.string.ids_readable_free_date_form_4), day, hour);
        if (hour < 24 && hour > 0)
            return String.format(getString(R.string.ids_readable_free_date_form_5), hour, min);
        if (min < 60 && min > 0)
            return String.format(getString(R.string.ids_readable_free_date_form_6), min);

        return null;
    }

    void goToTranslateInfo()
    {
        // Does nothing when the view filter blocks goTranslateInfo.
        if(DefaultViewFilter.getInstance().isBlocked("goTranslateInfo"))
            return;

        Gson gson = new Gson();
        // workHome travels as JSON. The extra flag tells the info screen it was opened from this
        // manager, and requestCode lets its result trigger a reload here.
        String jsonStr = gson.toJson(workHome);

        Intent intent = new Intent(this, TranslateInfoActivity.class);
        intent.putExtra("WORKS_INFO_JSON_KEY", jsonStr);
        intent.putExtra("TR_MGR_IS_CALL_KEY", true);

        startActivityForResult(intent, requestCode);
    }

    /**
     * Pull-to-refresh reloads with the loading flag off, unlike every other caller.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            loadWorksInfo(false);
        }
    };

    /**
     * Reloads from page 1 in two requests. The work-language response fills workHome first,
     * because updateHeader and updateLimitedFreeText both read it before the list response is
     * handled. The full flag is the loading flag of both requests: refresh passes false, every
     * other caller passes true.
     */
    void loadWorksInfo(final boolean full)
    {
        ApiRequests.sendWorkLanguage(TranslateWorksManagerActivity.this, worksId,
                AppPreferences.loadLoginAccount(TranslateWorksManagerActivity.this).getUserId(), 0, full, new HttpCallback()
                {
                    @Override
                    public void onResponse(HttpResult result)
                    {
                        if (result.getResultCode() == 200)
                        {
                            // workHome must be replaced before the limited-free text is
                            // recomputed, because that method reads the period dates from it.
                            workHome	= new Gson().fromJson(result.getResponseBody(), ResWorkHome.class);

                            updateLimitedFreeText();

                            // Paging is reset before the first-page request, and pageNo becomes 2
                            // once page 1 arrives.
                            pageNo		= 1;
                            totalCount	= 0;

                            // Requests page 1 with the current statusFilter. The filter is read
                            // here, inside the first response's callback, so a tab chosen just
                            // before the call is already in effect.
                            ApiRequests.sendPagedWorkList(TranslateWorksManagerActivity.this, worksId, statusFilter, 1, 0, 0, full, new HttpCallback()
                            {
                                @Override
                                public void onResponse(HttpResult result)
                                {
                                    // Both loading indicators are cleared before the result is
                                    // checked, so a failed request does not leave the refresh
                                    // spinner or the load-more lock stuck.
                                    refreshLayout.setRefreshing(false);
                                    loadMoreListener.setLoading(false);

                                    if (result.getResultCode() == 200)
                                    {
                                        ResTransMyList body = new Gson().fromJson(result.getResponseBody(), ResTransMyList.class);

                                        if (body.getwInfo() != null)
                                            worksInfo = body.getwInfo();

                                        if (body.geteInfo() != null)
                                            episodeCounts = body.geteInfo();

                                        totalCount = body.getTotalCount();
                                        // The list is emptied in place so the adapter keeps
                                        // working on the same object.
                                        episodes.removeAll(episodes);

                                        for (ResEpisodeItem e : body.getnList())
                                        {
                                            // Free-ticket text is computed once at load time so
                                            // binding only reads it. It is null once the ticket
                                            // has expired or has less than a minute left.
                                            if (e.getFreeticketExpirationDate() != null && !e.getFreeticketExpirationDate().equalsIgnoreCase(""))
                                                e.setReadableFreeDate(formatFreeTicketRemaining(e.getFreeticketExpirationDate()));

                                            episodes.add(e);
                                        }

                                        // Runs after the counts and worksInfo are stored, so the
                                        // header and tabs show the new values.
                                        updateHeader();

                                        pageNo += 1;
                                        episodeAdapter.notifyDataSetChanged();
                                    } else
                                    {
                                        PopupMessages.showToast(TranslateWorksManagerActivity.this, result.getResultMessage());
                                    }
                                }
                            });
                        } else
                        {
                            PopupMessages.showToast(TranslateWorksManagerActivity.this, result.getResultMessage());
                        }
                    }
                });
    }

    void updateHeader()
    {
        // Needs workHome and worksInfo to be set, so it runs only from the list callbacks. The
        // thumbnail falls back to the placeholder while loading or on error.
        requestManager.load(CommonUtil.getImageUrl(this, workHome.getwInfo().getThumbnail()))
                .placeholder(R.drawable.story_thum_d).error(R.drawable.story_thum_d)
                .centerCrop().into(thumbImage);

        String stateStr;
        // An untranslated or unrecognised status shows workHome's original title, and a known
        // translation status shows worksInfo's title. Known statuses get localised labels, and any
        // other status is shown raw.
        if(worksInfo.getStatus().equalsIgnoreCase("NOT TRANSLATED"))
        {
            stateStr = getString(R.string.ids_not_translated);
            titleText.setText(workHome.getwInfo().getoTitle());
        }else if(worksInfo.getStatus().equalsIgnoreCase("SAVE"))
        {
            stateStr = getString(R.string.ids_translating);
            titleText.setText(worksInfo.getTitle());
        }else if(worksInfo.getStatus().equalsIgnoreCase("REQUEST"))
        {
            stateStr = getString(R.string.ids_pending);
            titleText.setText(worksInfo.getTitle());
        }
        else if(worksInfo.getStatus().equalsIgnoreCase("APPROVED"))
        {
            stateStr = getString(R.string.ids_approved);
            titleText.setText(worksInfo.getTitle());
        }
        else if(worksInfo.getStatus().equalsIgnoreCase("REJECT"))
        {
            stateStr = getString(R.string.ids_reject);
            titleText.setText(worksInfo.getTitle());
        }else
        {
            stateStr = worksInfo.getStatus();
            titleText.setText(workHome.getwInfo().getoTitle());
        }

        statusText.setText(stateStr);

        // The counts keep their previous values until a response has supplied eInfo.
        if (episodeCounts != null) {
            saveCount = episodeCounts.getSaveCount();
            requestCount = episodeCounts.getApprovalRequestCount();
            approvedCount = episodeCounts.getApprovedCount();
            rejectCount = episodeCounts.getRejectCount();
        }

        // Re-selecting the current tab redraws all five tabs with the new counts.
        selectTab(selectedTabViewId);
    }

    public void updateLimitedFreeText()
    {
        // Before the period starts, the text counts down to the start using forms 1 to 3. Inside
        // the period it counts down to the end using forms 4 to 6. After the end the method leaves
        // limitedFreeText unchanged.
        limitedFreeStartDate = CommonUtil.parseDate(workHome.getwInfo().getFiplExpirationFromdate());
        limitedFreeEndDate   = CommonUtil.parseDate(workHome.getwInfo().getFiplExpirationTodate());

        // If either date is missing or cannot be parsed, the method returns without touching the
        // existing text.
        if(limitedFreeStartDate == null || limitedFreeEndDate == null)
            return;

        Date currentDate = new Date();

        /* diff보다 크면 아직 기한에 못들었기때문에 디데이로 표시해준다. */
        if (limitedFreeStartDate.getTime() > currentDate.getTime())
        {
            long diff = limitedFreeStartDate.getTime() - currentDate.getTime();

            // Before the start only one unit is shown. For example, 5 h 10 m remaining gives form
            // 2 with 5, and 30 s gives a day, hour and minute of 0, so form 3 is used with 1
            // minute rather than no text.
            long day = diff / (1000 * 60 * 60 * 24);
            long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long min = (diff % (1000 * 60 * 60)) / (1000 * 60);

            if (day > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_1), day);
            else if (hour < 24 && hour > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_2), hour);
            else if (min < 60 && min > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_3), min);
            else
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_3), 1);
        }
        /* 기한안에드는것을 의미한다. */
        else if (limitedFreeStartDate.getTime() <= currentDate.getTime() && limitedFreeEndDate.getTime() >= currentDate.getTime())
        {
            long diff = limitedFreeEndDate.getTime() - currentDate.getTime();

            // Inside the period, two units are shown when available. For example, 2 days 4 h gives
            // form 4 with 2 and 4, and under one minute falls back to form 6 with 1.
            long day = diff / (1000 * 60 * 60 * 24);
            long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long min = (diff % (1000 * 60 * 60)) / (1000 * 60);

            if (day > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_4), day, hour);
            else if (hour < 24 && hour > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_5), hour, min);
            else if (min < 60 && min > 0)
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_6), min);
            else
                limitedFreeText = String.format(getString(R.string.ids_limited_free_date_form_6), 1);
        }
    }

    public void loadMoreEpisodes()
    {
        // A request is sent only while fewer episodes are loaded than totalCount. For example,
        // with totalCount 45 and 40 loaded, page pageNo is fetched, and once 45 are loaded nothing
        // is requested.
        if (totalCount > episodes.size())
        {
            // Uses the same statusFilter as page 1, so appended items match the selected tab.
            ApiRequests.sendPagedWorkList(this, worksId, statusFilter, pageNo, totalCount, 0, false, new HttpCallback()
            {
                @Override
                public void onResponse(HttpResult result)
                {
                    refreshLayout.setRefreshing(false);
                    loadMoreListener.setLoading(false);

                    if (result.getResultCode() == 200)
                    {
                        ResTransMyList body = new Gson().fromJson(result.getResponseBody(), ResTransMyList.class);

                        // New items are appended without clearing, and their free-ticket text is
                        // computed the same way as on the first page.
                        for (ResEpisodeItem e : body.getnList())
                        {
                            if (e.getFreeticketExpirationDate() != null && !e.getFreeticketExpirationDate().equalsIgnoreCase(""))
                                e.setReadableFreeDate(formatFreeTicketRemaining(e.getFreeticketExpirationDate()));

                            episodes.add(e);
                        }

                        pageNo += 1;

                        // updateHeader reuses the stored worksInfo and counts, because this path
                        // does not update them.
                        updateHeader();
                        episodeAdapter.notifyDataSetChanged();
                    } else
                    {
                        PopupMessages.showToast(TranslateWorksManagerActivity.this, result.getResultMessage());
                    }
                }
            });
        } else
        {
            // Releases the scroll listener's lock so later scrolls can trigger it again, even
            // though nothing was requested.
            loadMoreListener.setLoading(false);
        }
    }

    View.OnClickListener tabClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // selectTab runs first so statusFilter is set before the reload, and the reload then
            // starts again from page 1 with the new filter.
            final int tabViewId = v.getId();
            selectTab(tabViewId);
            loadWorksInfo(true);
        }
    };

    /**
     * Draws a tab in the unselected style, with the count on a second line, for example a title
     * followed by "(3)". selectTab resets all five tabs this way before highlighting one.
     */
    void setTabCount(View tab, String title, int count)
    {
        TextView text = (TextView) tab.findViewById(R.id.title_text);
        View focusView = tab.findViewById(R.id.focus_view);
        focusView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_4));
        text.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        text.setText(String.format("%s\n(%d)", title, count));
        text.setTextSize(12);
        focusView.setVisibility(View.GONE);
    }

    void selectTab(int tabViewId)
    {
        // An id that matches none of the five tabs leaves statusFilter unchanged. This method only
        // sets state and draws, and never reloads.
        if (totalButton.getId() == tabViewId)
            statusFilter = "";
        else if (translatingButton.getId() == tabViewId)
            statusFilter = "SAVE";
        else if (pendingButton.getId() == tabViewId)
            statusFilter = "REQUEST";
        else if (rejectButton.getId() == tabViewId)
            statusFilter = "REJECT";
        else if (approvedButton.getId() == tabViewId)
            statusFilter = "APPROVED";

        selectedTabViewId = tabViewId;

        // The id must belong to one of the tab views, because title_text and focus_view are looked
        // up inside it.
        View tab = findViewById(tabViewId);

        setTabCount(totalButton, getString(R.string.ids_total), totalCount);
        setTabCount(translatingButton, getString(R.string.ids_translating), saveCount);
        setTabCount(pendingButton, getString(R.string.ids_pending), requestCount);
        setTabCount(rejectButton, getString(R.string.ids_reject), rejectCount);
        setTabCount(approvedButton, getString(R.string.ids_approved), approvedCount);

        // Only the chosen tab gets its focus bar made visible; setTabCount hid the bars on all the
        // others.
        TextView text = (TextView) tab.findViewById(R.id.title_text);
        View focusView = tab.findViewById(R.id.focus_view);

        text.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        focusView.setVisibility(View.VISIBLE);
    }

    View bindTabButton(int id)
    {
        // Each tab shares tabClickListener, which tells tabs apart by view id.
        View button = (View) findViewById(id);

        button.setOnClickListener(tabClickListener);
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));

        return button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Glide request manager bound to this activity, used for the header and list thumbnails.
        requestManager = Glide.with(this);

        addSubContentLayout(R.layout.activity_translate_works_manager);

        setTitle(getString(R.string.ids_translate_works_manager));

        thumbImage = (ImageView) findViewById(R.id.image_works_thumb);
        titleText	= (TextView) findViewById(R.id.text_works_title);
        statusText	= (TextView) findViewById(R.id.text_works_status);
        worksInfoView = (View) findViewById(R.id.view_works_info);

        totalButton = bindTabButton(R.id.btn_total);
        translatingButton = bindTabButton(R.id.btn_translating);
        pendingButton = bindTabButton(R.id.btn_pending);
        rejectButton = bindTabButton(R.id.btn_reject);
        approvedButton = bindTabButton(R.id.btn_approved);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);

        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);

        LinearLayoutManager m = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(m);

        // The scroll listener calls onLoadMore as the end of the list approaches. Both loaders
        // call setLoading(false) when their response arrives, so the listener can fire again.
        loadMoreListener = new EndlessScrollListener(m)
        {
            @Override
            public void onLoadMore()
            {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");
                loadMoreEpisodes();
            }
        };

        recyclerView.addOnScrollListener(loadMoreListener);

        episodeAdapter = new EpisodeAdapter();

        recyclerView.setAdapter(episodeAdapter);

        // Default tab, which the intent's TAB_INDEX may replace.
        this.selectedTabId = R.id.btn_total;
        Intent intent = getIntent();

        if (intent != null)
        {
            worksId = intent.getStringExtra(WORKS_ID_KEY);
            int tabIndex = intent.getIntExtra(TAB_INDEX, 0);

            switch(tabIndex)
            {
                case 3:
                {
                    selectedTabId = R.id.btn_reject;
                }
                break;
                case 4:
                {
                    selectedTabId = R.id.btn_approved;
                }
                break;
                default:
                    selectedTabId = R.id.btn_total;
                    break;
            }

            // Data loads only when the activity has an intent. selectTab below runs in either case
            // and sets the filter and highlight.
            loadWorksInfo(true);
        }

        selectTab(selectedTabId);

        worksInfoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onInfoClicked();
            }
        });

        analyticsScreen = "작품 번역 관리";
        analyticsParam = TranslateWorksManagerActivity.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reloads when the app reports it has returned to the foreground, so the list reflects
        // changes made while it was in the background.
        if (((ComicsApplication) getApplication()).from(this).getAppState() == ComicsApplication.AppState.RETURNED_TO_FOREGROUND)
        {
            Log.d("=====", "RETURNED_TO_FOREGROUND");
            loadWorksInfo(true);
        }
    }

    /**
     * Binds each episode to a row with its thumbnail, title, status label and a coin or free
     * badge. Taps go through onEpisodeClicked unless the view filter redirects them.
     */
    class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>
    {
        @Override
        public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tr_mgr_ep_item, parent, false);
            return new EpisodeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(EpisodeViewHolder holder, int position)
        {
            // Reads from the activity's episodes list, so the list must not change without a
            // notify call.
            ResEpisodeItem info = episodes.get(position);

            boolean itemStateOn = true;
            String statusString;
            String thumbURL = CommonUtil.getImageUrl(TranslateWorksManagerActivity.this, info.getThumbnail());

            requestManager.load(thumbURL)
                    .placeholder(R.drawable.home_thum_d)
                    .error(R.drawable.home_thum_d)
                    .centerCrop()
                    .into(holder.thumbImage);

            holder.titleText.setText(info.getTitle());

            /* 심사일 */
            String reviewDate = info.getReviewDate();

            if (reviewDate != null)
            {
                holder.reviewDateText.setText(reviewDate);
            }

            // Hidden by default because recycled rows keep their last visibility. Only the
            // APPROVED branch below makes it visible again.
            holder.reviewDateText.setVisibility(View.GONE);

            /* 번역된 상태인지 */
            if(info.getStatus().isEmpty() || info.getStatus().equalsIgnoreCase("NOT TRANSLATED"))
            {
                statusString = getString(R.string.ids_not_translated);

                /* 번역중인 정보가 있는지 디비에서 확인한다. */
                boolean hasTranslatingInfo = WorksDao.getInstance(TranslateWorksManagerActivity.this)
                        .hasWorkTrData(worksId, info.getEid(), info.getEpisodesUnino());

                if(hasTranslatingInfo)/* 있다면 번역중으로 표시한다. */
                {
                    statusString = getString(R.string.ids_translating);
                }
                else
                {
                    itemStateOn = false;/* 번역된 상태가 아니다. */
                }
            }
            else if(info.getStatus().equalsIgnoreCase("SAVE"))
            {
                statusString = getString(R.string.ids_translating);
            }
            else if(info.getStatus().equalsIgnoreCase("REQUEST"))
            {
                statusString = getString(R.string.ids_pending);
            }
            else if(info.getStatus().equalsIgnoreCase("APPROVED"))
            {
                statusString = getString(R.string.ids_approved);
                holder.reviewDateText.setVisibility(View.VISIBLE);
            }
            else if(info.getStatus().equalsIgnoreCase("REJECT"))
            {
                statusString = getString(R.string.ids_reject);
            }
            else
            {
                statusString = info.getStatus();
            }

            holder.statusText.setText(statusString);

            // Rows with any translation status hide the badge. Untranslated rows try badge cases
            // in order: owned, free, free for a limited period with countdown, free ticket with
            // remaining time, and finally the pay icon.
            if(itemStateOn)
            {
                holder.coinInfoText.setVisibility(View.INVISIBLE);
                holder.payIcon.setVisibility(View.GONE);
            }else // 소장상태에따라 코인아이콘을 보여줄지 말지를 결정해야한다.
            {
                if (info.getOwnYn().equalsIgnoreCase("Y"))
                {
                    holder.payIcon.setVisibility(View.GONE);
                    holder.coinInfoText.setVisibility(View.VISIBLE);
                    holder.coinInfoText.setText(getString(R.string.ids_possessing));
                    holder.coinInfoText.setTextColor(ContextCompat.getColor(TranslateWorksManagerActivity.this, R.color.c_text_2));
                }
                else if(info.getFreechargeYn().equalsIgnoreCase("Y")
                        || (info.getFreechargeIfPublishPreviewYn().equalsIgnoreCase("Y") && info.getFippRemainDays() <= 0)
                        || info.getFreechargeFullYn().equalsIgnoreCase("Y"))
                {
                    holder.payIcon.setVisibility(View.GONE);
                    holder.coinInfoText.setVisibility(View.GONE);
                }
                else if(info.getFreechargeIfPeriodLimitedYn().equalsIgnoreCase("Y") && info.getFiplEpisodesMatchYn().equalsIgnoreCase("Y"))
                {
                    holder.payIcon.setVisibility(View.GONE);
                    holder.coinInfoText.setVisibility(View.VISIBLE);
                    // The shared countdown is added on a second line only when
                    // updateLimitedFreeText has produced one.
                    String coinInfo = limitedFreeText == null ? getString(R.string.ids_limited_free)
                            : String.format("%s\n%s", getString(R.string.ids_limited_free), limitedFreeText);
                    holder.coinInfoText.setText(coinInfo);
                    holder.coinInfoText.setTextColor(ContextCompat.getColor(TranslateWorksManagerActivity.this, R.color.c_text_4));
                }
                else if(info.getFreeticketViewYn().equalsIgnoreCase("Y") && info.getReadableFreeDate() != null)
                {
                    holder.payIcon.setVisibility(View.GONE);
                    holder.coinInfoText.setVisibility(View.VISIBLE);
                    holder.coinInfoText.setText(info.getReadableFreeDate());
                    holder.coinInfoText.setTextColor(ContextCompat.getColor(TranslateWorksManagerActivity.this, R.color.c_text_2));
                }
                else
                {
                    holder.payIcon.setVisibility(View.VISIBLE);
                    holder.coinInfoText.setVisibility(View.GONE);
                }
            }

            // The position is stored in the tag and read back on click to look up the episode in
            // the current list.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final int tag = (int) v.getTag();
                    final ResEpisodeItem episode = episodes.get(tag);

                    // When the filter blocks goTranslate, the tap bypasses onEpisodeClicked.
                    // EpisodeTranslator checks the episode using the preferred language, and its
                    // finish callback shows the empty-coin dialog.
                    if (DefaultViewFilter.getInstance().isBlocked("goTranslate"))
                    {
                        String selectLang = AppPreferences.getPreferLang(TranslateWorksManagerActivity.this);

                        new EpisodeTranslator(TranslateWorksManagerActivity.this, episode.getEpisodesUnino(), selectLang, episode.getEid(), episode.getWid(),
                                new EpisodeTranslator.TranslateCallback()
                                {
                                    @Override
                                    public void onFinished()
                                    {
                                        showEmptyCoinDialog();
                                    }
                                }).checkStatus();
                    } else
                    {
                        onEpisodeClicked(episode);
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return episodes.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row and reused by each bind.
         */
        class EpisodeViewHolder extends RecyclerView.ViewHolder
        {
            ImageView thumbImage, payIcon;
            TextView titleText, statusText, reviewDateText;
            TextView coinInfoText;

            public EpisodeViewHolder(View view)
            {
                super(view);

                thumbImage	= (ImageView) view.findViewById(R.id.image_thumb);
                titleText	= (TextView) view.findViewById(R.id.text_title);
                statusText	= (TextView) view.findViewById(R.id.text_tr_state);
                reviewDateText	= (TextView) view.findViewById(R.id.text_review_date);
                payIcon = (ImageView) view.findViewById(R.id.image_pay_c);
                coinInfoText = (TextView) view.findViewById(R.id.text_coin_info);
            }
        }
    }
}
