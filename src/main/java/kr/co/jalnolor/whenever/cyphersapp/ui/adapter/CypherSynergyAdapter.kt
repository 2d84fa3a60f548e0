/*
 * Binds each synergy record to a row that pairs the given cypher with a partner character, colors
 * the row by win rate, and shows play count and win percentage. getView reuses the recycled view
 * or inflates list_cypher_synergy, then fills it from synergies[position]. The cypher passed at
 * construction supplies the left-hand image and the first half of the title for every row. Tapping
 * the partner icon opens CypherActivity with the partner's nameEN as an extra.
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
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.SynergyInfo
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity

class CypherSynergyAdapter(
    private val synergies: List<SynergyInfo.Synergy>,
    private val activity: Activity,
    private val cypher: Characters.Content
) : BaseAdapter(){

    private val inflater=activity.layoutInflater

    override fun getCount(): Int {
        return synergies.size
    }

    override fun getItem(position: Int): String {
        return synergies[position].toString()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view=convertView ?: inflater.inflate(R.layout.list_cypher_synergy, parent,false)

        val synergy=synergies[position]

        // winRate is a fraction, and 0.5 or more picks the _win color, so an even 0.5 counts as a
        // winning row.
        view.setBackgroundColor(activity.resources.getColor(if(synergy.winRate>=0.5) R.color._win else R.color._lose))

        val me = view.findViewById<CircleImageView>(R.id.synergyList_me)
        val partner = view.findViewById<CircleImageView>(R.id.synergyList_partner)
        val name = view.findViewById<TextView>(R.id.synergyList_title)
        val explain = view.findViewById<TextView>(R.id.synergyList_explain)

        // The listener is set on every bind, which replaces any listener left on a recycled view,
        // so it always captures this row's synergy.
        partner.setOnClickListener {
            val intent= Intent(activity, CypherActivity::class.java)
            intent.putExtra("nameEN",synergy.nameEN)
            activity.startActivity(intent)
        }

        Glide
            .with(activity)
            .asBitmap()
            .load(ImageLink.getThumbnail_noText(cypher.nameEN))
            .into(me)

        Glide
            .with(activity)
            .asBitmap()
            .load(ImageLink.getCharacterIcon(synergy.characterId))
            .into(partner)

        name.text = "${cypher.nameKR}+${synergy.nameKR}"

        val playCount = synergy.totalPlayCount
        // Scales the fraction to a percent with two decimals in the default locale, so 0.5372
        // becomes "53.72".
        val winRate = String.format("%.2f",synergy.winRate*100)

        explain.text="플레이횟수: ${playCount}판\n승률: ${winRate}%"

        return view
    }
}
