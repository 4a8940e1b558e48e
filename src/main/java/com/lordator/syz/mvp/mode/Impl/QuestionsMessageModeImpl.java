/*
 * Loads paged lists of Q&A threads for a doctor, filtered by status and optionally narrowed by a
 * search string. Both requests go to the same endpoint and share identical response handling. Each
 * call brackets the listener: onQuestionsLoad first; then onQuestions for page 1, onNextQuestions
 * for later pages, or onQuestionsError on an error; and onQuestionsEnd last on every callback
 * path. The list is read from the QAMasterList array inside the data object and parsed with a
 * fresh Gson.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.entity.QuestionsMessage;
import com.lordator.syz.mvp.mode.QuestionsMessageMode;
import com.chen.concise.http.HttpManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionsMessageModeImpl implements QuestionsMessageMode {

    @Override
    public void getQuestions(final String  QAStatus, final String  doctorID, final int  pageIndex, final int  pageSize,
                             final QuestionsMessageModeLinsenter questionsMessageModeLinsenter ){
        // The loading signal is sent before the request is built, so it comes before any result
        // callback.
        if (questionsMessageModeLinsenter != null) {
            questionsMessageModeLinsenter.onQuestionsLoad();

        }
        HttpManager.get().url(ApiUrl.QALISTBYMASTERIDANDDOCTORID)
                .addParams("QAStatus", QAStatus)
                .addParams("doctorID", doctorID)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int result, JSONObject data, String msg) {
                        // The value starts as null, so a missing array or a parse failure still
                        // reaches the listener, with null as the list.
                        List<QuestionsMessage> questionsMessages = null;
                        try {
                            // optJSONArray returns null when QAMasterList is absent, which makes
                            // toString throw. The catch only prints the exception, and the finally
                            // still delivers the result.
                            JSONArray jsonArray = data.optJSONArray("QAMasterList");
                            Type type = new TypeToken<List<QuestionsMessage>>(){}.getType();
                            questionsMessages = new Gson()
                                    .fromJson(jsonArray.toString(), type);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }finally {
                            // Page 1 goes to onQuestions; any other index, such as 2, goes to
                            // onNextQuestions.
                            if (pageIndex == 1) {
                                questionsMessageModeLinsenter.onQuestions(questionsMessages);
                            } else {
                                questionsMessageModeLinsenter.onNextQuestions(questionsMessages);
                            }
                            // onQuestionsEnd follows the result call after a successful parse and
                            // after a failed one alike.
                            questionsMessageModeLinsenter.onQuestionsEnd();
                        }
                    }

                    @Override
                    public void onCustomError(int result, JSONObject data, String msg) {
                        // Server errors and other errors share the same pair of calls: first the
                        // message, then the end signal.
                        questionsMessageModeLinsenter.onQuestionsError(msg);
                        questionsMessageModeLinsenter.onQuestionsEnd();
                    }

                    @Override
                    public void onOntherError(String error) {
                        questionsMessageModeLinsenter.onQuestionsError(error);
                        questionsMessageModeLinsenter.onQuestionsEnd();
                    }
                });
            }

    /**
     * Same flow as getQuestions, with the search text sent as an extra parameter. pageIndex and
     * the listener are captured by the anonymous callback without being declared final, which the
     * language allows because they are never reassigned.
     */
    @Override
    public void question(String search, String QAStatus, String doctorID, int pageIndex, int pageSize, QuestionsMessageModeLinsenter questionsMessageModeLinsenter) {
        if (questionsMessageModeLinsenter != null) {
            questionsMessageModeLinsenter.onQuestionsLoad();
        }
        // This request differs from getQuestions only by the search parameter.
        String url = ApiUrl.QALISTBYMASTERIDANDDOCTORID;
        HttpManager.get()
                .url(url)
                .addParams("QAStatus", QAStatus)
                .addParams("doctorID", doctorID)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("search", search)
                .build()
                .execute(new CustomJsonObjectCallBack() {

            @Override
            public void onSuccess(int result, JSONObject data, String msg) {
                List<QuestionsMessage> questionsMessages = null;
                try {
                    JSONArray jsonArray = data.optJSONArray("QAMasterList");
                    Type type = new TypeToken<List<QuestionsMessage>>(){}.getType();
                    questionsMessages = new Gson()
                            .fromJson(jsonArray.toString(), type);
                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    // The finally block mirrors getQuestions, so search results arrive through the
                    // same listener methods and page routing.
                    if (pageIndex == 1) {
                        questionsMessageModeLinsenter.onQuestions(questionsMessages);
                    } else {
                        questionsMessageModeLinsenter.onNextQuestions(questionsMessages);
                    }
                    questionsMessageModeLinsenter.onQuestionsEnd();
                }
            }

            @Override
            public void onCustomError(int result, JSONObject data, String msg) {
                questionsMessageModeLinsenter.onQuestionsError(msg);
                questionsMessageModeLinsenter.onQuestionsEnd();
            }

            @Override
            public void onOntherError(String error) {
                // As in getQuestions, an error reports its message and then the end signal.
                questionsMessageModeLinsenter.onQuestionsError(error);
                questionsMessageModeLinsenter.onQuestionsEnd();
            }
        });
    }
}
