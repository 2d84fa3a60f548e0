/*
 * Lists one character's skills in a RecyclerView with each skill's name, key and a shortened
 * explanation. Tapping a row builds a SkillDetailDialog for that skill and shows its full details.
 * Both the item count and binding read skills.skills directly, so that list must stay in step with
 * what the adapter was last notified of.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Skills;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.SkillDetailDialog;

public class CypherSkillAdapter extends RecyclerView.Adapter<CypherSkillAdapter.ViewHolder> {

    private Skills skills;
    private FragmentActivity activity;

    public CypherSkillAdapter(Skills _skills, FragmentActivity _activity){

        skills = _skills;
        activity = _activity;

    }

    @NonNull
    @Override
    public CypherSkillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cypher_skill, parent, false);
        CypherSkillAdapter.ViewHolder viewHolder = new CypherSkillAdapter.ViewHolder(layout);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Skills.Skill skill = skills.skills.get(position);

        holder.nameText.setText(skill.skillName);
        holder.keyText.setText(skill.keyName);

        // Explanations of 23 or more characters show only their first 23, with "..." appended and
        // newlines in that prefix turned into ". ". For example, a 40-character text shows 23
        // characters plus "...", and an exactly 23-character one still gets "...". Shorter texts
        // show unchanged, newlines included.
        if(skill.skillExplain.length() >= 23)
            holder.explainText.setText(skill.skillExplain.substring(0, 23).replace("\n", ". ") + "...");
        else
            holder.explainText.setText(skill.skillExplain);

        // A new dialog is built per tap from the skill captured at bind time.
        holder.wrapper.setOnClickListener(view -> {
            new SkillDetailDialog(skill, activity).showDetailSkillInfo();
        });

    }

    @Override
    public int getItemCount() {
        return skills.skills.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup   wrapper;
        TextView    nameText;
        TextView    keyText;
        TextView    explainText;

        ViewHolder(View _view){

            super(_view);

            wrapper         = _view.findViewById(R.id.skillList_wrapper);
            nameText        = _view.findViewById(R.id.skillList_name);
            keyText         = _view.findViewById(R.id.skillList_key);
            explainText     = _view.findViewById(R.id.skillList_explain);

        }

    }

}
