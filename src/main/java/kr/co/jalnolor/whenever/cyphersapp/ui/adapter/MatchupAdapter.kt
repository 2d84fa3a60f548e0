/*
 * Fills head-to-head rows from matchup records, each comparing the character named by nameKR
 * against one enemy. getView reuses the recycled view or inflates list_cypher_matchup, colors the
 * row by the character's win rate, then fills an enemy half and a character half. Both halves show
 * the same play count and complementary win rates. English names for images and the click intent
 * come from Characters.holder, which must be non-null before any row is bound or the !! lookups
 * throw. Tapping the enemy icon opens CypherActivity for that enemy.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MatchUp
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity

class MatchupAdapter(
    private val matchupData: List<MatchUp.MatchUpData>,
    private val activity: Activity,
    private val nameKR: String,
) : BaseAdapter() {

    private val inflater=activity.layoutInflater

    override fun getCount(): Int{
        return matchupData.size
    }

    override fun getItem(position: Int): String{
        return matchupData[position].toString()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView?: inflater.inflate(R.layout.list_cypher_matchup, parent,false)

        val data = matchupData[position]

        // data.winRate is the character's rate against this enemy, so 0.5 or more marks the row as
        // a win for the character side.
        view.setBackgroundColor(activity.resources.getColor(if(data.winRate>=0.5) R.color._win else R.color._lose))

        val enemy = view.findViewById<CircleImageView>(R.id.matchupList_enemyCharacter)
        val enemyName = view.findViewById<TextView>(R.id.matchupList_enemyNameKR)
        val enemyWR = view.findViewById<TextView>(R.id.matchupList_enemyWinRate)

        val character = view.findViewById<CircleImageView>(R.id.matchupList_character)
        val characterName = view.findViewById<TextView>(R.id.matchupList_nameKR)
        val characterWR = view.findViewById<TextView>(R.id.matchupList_winRate)

        //enemy config
        val enemyContent=Characters.holder!!.find(data.enemyNameKR)

        // The listener is set on every bind, replacing any left on a recycled view, so it always
        // opens the enemy looked up for this row.
        enemy.setOnClickListener {
            val intent= Intent(activity, CypherActivity::class.java)
            intent.putExtra("nameEN",enemyContent.nameEN)
            activity.startActivity(intent)
        }

        Glide
            .with(activity)
            .asBitmap()
            .load(ImageLink.getThumbnail_noText(Characters.holder!!.find(data.enemyNameKR).nameEN))
            .into(enemy)

        enemyName.text=data.enemyNameKR

        val count = data.playCount
        // The enemy's rate is the complement of the character's: a winRate of 0.6 gives 100 - 60,
        // shown as "40.00".
        val enemyWinRate = String.format("%.2f",100f-data.winRate*100)

        enemyWR.text="플레이횟수: ${count}판\n승률: ${enemyWinRate}%"

        //character config

        Glide
            .with(activity)
            .asBitmap()
            .load(ImageLink.getThumbnail_noText(Characters.holder!!.find(nameKR).nameEN))
            .into(character)

        characterName.text=nameKR

        // Uses the same play count as the enemy half, and only the rate differs, so a winRate of
        // 0.6 shows "60.00" here.
        val winRate = String.format("%.2f",data.winRate*100)
        characterWR.text="플레이횟수: ${count}판\n승률: ${winRate}%"

        return view
    }
}
