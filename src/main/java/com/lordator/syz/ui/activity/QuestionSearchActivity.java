/*
 * Searches questions by the typed text and opens the tapped one in the details screen. Each tap of
 * the search button builds a new QuestionsMessageModeImpl and passes this activity as its
 * listener. The results arrive in onQuestions, which keeps the list in `questions` and hands it to
 * the adapter. A row click then reads the ID and status at that position from the same list.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.DataBasicAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.QuestionsMessage;
import com.lordator.syz.mvp.mode.Impl.QuestionsMessageModeImpl;
import com.lordator.syz.mvp.mode.QuestionsMessageMode;

import java.util.List;

/**
 * 按内容搜索问答（不分状态），点击打开问答详情
 */
public class QuestionSearchActivity extends BaseActivity implements QuestionsMessageMode.QuestionsMessageModeLinsenter {
    /**
     * The list last delivered to onQuestions. Row clicks index into it by adapter position, so it
     * must be the same list the adapter was given.
     */
    private List<QuestionsMessage> questions;
    private DataBasicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_search);
        final EditText etSearch = (EditText) findViewById(R.id.et_search);
        adapter = new DataBasicAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new DataBasicAdapter.OnItemClick() {
            @Override
            public void onPosition(int position) {
                Intent intent = new Intent(QuestionSearchActivity.this, QuestionDetailsActivity.class);
                // Both extras are read from the row at the clicked position, so the details screen
                // gets the ID and status together.
                intent.putExtra(QuestionDetailsActivity.QQUESTIONID, questions.get(position).getID());
                intent.putExtra(QuestionDetailsActivity.QASTATUS, questions.get(position).getQAStatus());
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, the second argument is an empty string, and the literal
                // values 1 and 10 are passed. The doctor id comes from App.getDoctor(), so a
                // doctor must be logged in before a search.
                new QuestionsMessageModeImpl().question(etSearch.getText().toString().trim(), "",
                        App.getDoctor().getId(), 1, 10, QuestionSearchActivity.this);
            }
        });
    }

    @Override
    public void onQuestionsLoad() {
    }

    @Override
    public void onQuestions(List<QuestionsMessage> questionsMessages) {
        // The list is stored before it is handed to the adapter, so clicks map onto what is shown.
        // A null or empty result still replaces the list, then shows the "not found" toast.
        questions = questionsMessages;
        adapter.setData(questionsMessages);
        if (questionsMessages == null || questionsMessages.isEmpty()) {
            showToast("没有找到问答");
        }
    }

    @Override
    public void onNextQuestions(List<QuestionsMessage> questionsMessages) {
    }

    @Override
    public void onQuestionsError(String error) {
        // The listener's error text is shown unchanged.
        showToast(error);
    }

    @Override
    public void onQuestionsEnd() {
    }
}
