/*
 * Shows the detail screen for one character. select() stores the character in the observable
 * selectedCypher, and the subscriber registered on it in onViewCreated handles each new state by
 * refreshing every section. The comment, ranker, matchup, synergy and summary-stat child fragments
 * are each given the character's name or id. The poster loads through Glide, and the recommended
 * items, skills and position data each load on their own worker thread through a blocking Retrofit
 * call. isActiveState is set in onViewCreated and cleared in onDestroyView, and it gates every
 * post back to the UI thread. Button handlers open dialogs, activities or external links for the
 * current character, or toggle its favorite state.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.seltevo.Jact
import com.github.seltevo.Subscriber
import com.google.android.ads.nativetemplates.TemplateView

import java.io.IOException

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.entity.FavorCyphers
import kr.co.jalnolor.whenever.cyphersapp.entity.ItemSection
import kr.co.jalnolor.whenever.cyphersapp.entity.Tier
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.AnalyzedPositionAttr
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RcmdItems
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherCommentActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchupActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.StatisticsActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SynergyActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.AnalyzedPositionAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.CypherSkillAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.RecommendItemAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.CreateCharacterCommentDialog
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.RcmdItemFlagChangeDialog
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil
import kr.co.jalnolor.whenever.cyphersapp.utils.Common
import kr.co.jalnolor.whenever.cyphersapp.utils.NativeAdUtil
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils

/**
 * Expects its layout to contain child fragments with the ids charInfo_summaryStatFragment,
 * charInfo_commentsFrag, charInfo_ranker, charInfo_matchup and charInfo_synergy, which it looks up
 * through childFragmentManager.
 */
class CypherDetailFragment : Fragment() {
    @BindView(R.id.charInfo_charPoster)
    internal lateinit var charPoster: ImageView

    @BindView(R.id.charInfo_loader)
    internal lateinit var loaderView: ViewGroup

    @BindView(R.id.charInfo_contents)
    internal lateinit var contentView: ViewGroup

    @BindView(R.id.charInfo_loadingMsg)
    internal lateinit var loadingMsgView: TextView

    // 설명
    @BindView(R.id.charInfo_favorIcon)
    internal lateinit var favorIconView: ImageView

    @BindView(R.id.charInto_favorText)
    internal lateinit var favorTextView: TextView

    @BindView(R.id.charInfo_playVideoYoutube)
    internal lateinit var playVideoYoutube: TextView

    @BindView(R.id.charInfo_searchWiki)
    internal lateinit var searchWiki: TextView

    @BindView(R.id.charInfo_balanceHistory)
    internal lateinit var balanceHistory: TextView

    // 포지션
    @BindView(R.id.charInfo_charPosition)
    internal lateinit var positionList: RecyclerView

    @BindView(R.id.charInfo_attrLoading)
    internal lateinit var attrLoading: ProgressBar

    @BindView(R.id.charInfo_attrAnalyzedDate)
    internal lateinit var attrAnalyzedDateView: TextView

    // 포스터
    @BindView(R.id.charInfo_posterLoading)
    internal lateinit var posterLoading: ProgressBar

    // 추천 아이템
    @BindView(R.id.charInfo_itemLoading)
    internal lateinit var itemLoading: ProgressBar

    @BindView(R.id.charInfo_itemList1)
    internal lateinit var itemList1: RecyclerView

    @BindView(R.id.charInfo_itemList2)
    internal lateinit var itemList2: RecyclerView

    @BindView(R.id.charInfo_rcmdItemLabel)
    internal lateinit var recommendItemLabelView: TextView

    // 스킬 정보
    @BindView(R.id.charInfo_skillLoading)
    internal lateinit var skillLoading: ProgressBar

    @BindView(R.id.charInfo_skillMsg)
    internal lateinit var skillMsg: TextView

    @BindView(R.id.charInfo_skillList)
    internal lateinit var skillList: RecyclerView

    // 광고
    @BindView(R.id.charInfo_ad1)
    internal lateinit var nativeAd1: TemplateView

    @BindView(R.id.charInfo_ad2)
    internal lateinit var nativeAd2: TemplateView
    /**
     * Starts as null. It holds the character currently shown, or null when Characters.holder is
     * null or has no match. Each loader thread captures this value when it starts and later
     * compares it with the current value to detect a newer selection.
     */
    private val selectedCypher = Jact<Characters.Content?>(null)
    private val subscriber: Subscriber<Characters.Content?> = object : Subscriber<Characters.Content?> {
        // Handles each new state of selectedCypher. Updates that arrive while the view is inactive
        // are ignored. A null character, or one whose toString equals that of the unknown
        // placeholder, only produces a toast. Otherwise the sections below update views directly,
        // so they expect to run on the UI thread.
        override fun updated(cypher: Characters.Content?) {
            // 현재 액티비티가 화면에 보여야 한다
            if (!isActiveState) {
                return
            }
            // 빈 정보가 아니어야 한다
            if (null == cypher || cypher.toString() == Characters.Content.getUnknown().toString()) {
                Toast.makeText(context, "해당 캐릭터의 정보가 없습니다", Toast.LENGTH_SHORT).show()
                return
            }

            // 캐릭터 상세 정보 UI 갱신
            onLoading()
            inflateComments()
            inflateRankers()
            inflateMatchup()
            inflateSynergy()
            initFavorCypherList()
            setExternalLinks()
            setCharacterPoster()
            // Each of these loaders blocks on call.execute(), so each runs on its own thread and
            // posts its view changes back with runOnUiThread. The three run in parallel and can
            // finish in any order. Each one touches only its own section's views, and drops a
            // result for a character that is no longer selected.
            Thread { loadRcmdItems() }.start()
            Thread { loadSkills() }.start()
            Thread { loadAttr() }.start()
        }
    }
    /**
     * Set by ButterKnife.bind in onCreateView and released and cleared in onDetach.
     */
    private var unbinder: Unbinder? = null

    // 파라미터로 받는다
    private var onFinish: Runnable? = null
    /**
     * True only between onViewCreated and onDestroyView. Worker threads read it before they post
     * to the UI thread, so they leave a destroyed view alone.
     */
    private var isActiveState = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_cypher_detail, container, false) as ViewGroup
        // The unbinder is kept so that onDetach can release the bindings.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 광고
        val hideAd = (SharedPreferenceUtils.getInstance(context).isAdRemoverPurchased()
                || BuildConfig.DEBUG_MODE)
        // Ads are hidden when the remover is purchased or when BuildConfig.DEBUG_MODE is true. For
        // example, an unpurchased release build shows both templates.
        if (hideAd) {
            nativeAd1.visibility = View.GONE
            nativeAd2.visibility = View.GONE
        } else {
            // Two native ads are requested in a chain, and each callback fills one of the two
            // template views.
            NativeAdUtil.getInstance()
                    .useNativeAd(context!!) { ad -> nativeAd1.setNativeAd(ad) }
                    .useNativeAd(context!!) { ad -> nativeAd2.setNativeAd(ad) }
        }
        // Set before subscribing so that any update reaching the subscriber from this point on
        // passes the isActiveState check.
        isActiveState = true
        selectedCypher.subscribe(subscriber)
    }

    fun select(nameEN: String, onFinish: Runnable?) {
        this.onFinish = onFinish
        // If Characters.holder is null or find has no match, the state becomes null, and the
        // subscriber then shows the "no information" toast instead of refreshing.
        selectedCypher.setState(Characters.holder?.find(nameEN))
        // The summary stat fragment receives nameEN even when the lookup failed. It is skipped if
        // the container holds a different fragment type.
        val statFrag = childFragmentManager.findFragmentById(R.id.charInfo_summaryStatFragment)
        if (statFrag is CypherSummaryStatFragment) {
            statFrag.loadStat(nameEN)
        }
    }

    /**
     * Only delegates to offLoading, so the full-screen loader is hidden as soon as a character is
     * accepted. Each section then shows its own progress bar.
     */
    private fun onLoading() {
        // 로딩 닫기
        offLoading()
    }

    private fun offLoading() {
        loaderView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    // 코멘트 최대 3개 표시
    private fun inflateComments() {
        // Also called again from the comment dialog's callback, so the preview reloads after a new
        // comment. It silently does nothing if the container is not a CypherCommentFragment.
        if (selectedCypher.getState() == null) return
        val frag = childFragmentManager.findFragmentById(R.id.charInfo_commentsFrag)
        if (frag is CypherCommentFragment) {
            frag.setShowLimit(3)
            val nameEN = selectedCypher.getState()!!.nameEN
            frag.loadComment(nameEN)
        }
    }

    // 해당 캐릭터 플레이 하는 User 데이터 표시
    private fun inflateRankers() {
        if (selectedCypher.getState() == null) return
        val cypherID = selectedCypher.getState()!!.characterId
        // The cast below throws if this container holds no CypherRankerFragment, unlike
        // inflateComments, which checks the type first.
        val rankerFrag = childFragmentManager.findFragmentById(R.id.charInfo_ranker)
        (rankerFrag as CypherRankerFragment).init(cypherID)
    }

    // selectedCypher 로 설정된 캐릭터의 매치업 수행
    private fun inflateMatchup() {
        if (selectedCypher.getState() == null) return
        val target = selectedCypher.getState()
        // The cast below throws if the container is not a CypherMatchupFragment. The fragment
        // receives the Korean name, not the English one.
        val frag = childFragmentManager.findFragmentById(R.id.charInfo_matchup)
        // 매치업 화면 전달
        (frag as CypherMatchupFragment).select(target!!.nameKR, true)
    }

    // selectedCypher 로 설정된 캐릭터의 시너지 수행
    private fun inflateSynergy() {
        if (selectedCypher.getState() == null) return
        val target = selectedCypher.getState()
        // Receives the whole character object, unlike the matchup fragment, which only gets the
        // Korean name.
        val synergyFrag = childFragmentManager.findFragmentById(R.id.charInfo_synergy)
        (synergyFrag as CypherSynergyFragment).select(target!!, true)
    }

    // 캐릭터 포스터 로딩 함수
    private fun setCharacterPoster() {
        // UI 요소 초기화
        if (selectedCypher.getState() == null) return
        val target = selectedCypher.getState()
        // The poster is hidden and the spinner shown before each load, so the previous character's
        // poster is not left on screen while the new one loads.
        posterLoading.visibility = View.VISIBLE
        charPoster.visibility = View.GONE
        // Glide loads into a Bitmap through submit() rather than into charPoster, so the listener
        // below has to place the image itself.
        charPoster.adjustViewBounds = true

        // 이미지 로딩
        Glide.with(context!!).asBitmap()
                .load(ImageLink.getPoster(target!!.nameEN))
                .priority(Priority.IMMEDIATE)
                .listener(object : RequestListener<Bitmap> {
                    // If the fragment has no context, it returns at once without touching any
                    // views. Returning false leaves failure handling to Glide.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        Toast.makeText(context ?: return false, "캐릭터 포스터를 불러올 수 없습니다\n" + e?.message, Toast.LENGTH_SHORT).show()
                        posterLoading.visibility = View.GONE
                        return false
                    }

                    // The bitmap is applied through runOnUiThread, and this is skipped if the
                    // fragment has no activity. requestLayout lets adjustViewBounds resize the
                    // view to the new bitmap.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        activity?.runOnUiThread {
                            posterLoading.visibility = View.GONE
                            charPoster.visibility = View.VISIBLE
                            charPoster.setImageBitmap(resource)
                            charPoster.requestLayout()
                        }
                        return false
                    }
                }).submit()
    }

    // 외부 링크 설정
    private fun setExternalLinks() {
        if (selectedCypher.getState() == null) return
        // The character is captured once here, so each listener opens links for the character that
        // was selected when it was set. The next selection replaces all three listeners.
        val target = selectedCypher.getState()
        if (context == null) return
        if (selectedCypher.getState() == null) return

        // 하이라이트 영상 보기
        playVideoYoutube.setOnClickListener {
            // The search query is a fixed prefix, a space, then nameKR. For a nameKR of "X", the
            // query is "사이퍼즈 X".
            val highlightLink = "https://www.youtube.com/results?search_query=사이퍼즈 " + target!!.nameKR
            Common.openInternet(highlightLink, context!!)
        }

        // 정보 위키 검색
        searchWiki.setOnClickListener {
            val wikiLink = target!!.wiki
            Common.openInternet(wikiLink, context!!)
        }

        // 과거 밸런스 변화 찾기
        balanceHistory.setOnClickListener {
            // wikiIdx becomes the page section anchor. For example, a wikiIdx of 3 ends the link
            // with "#s-3".
            val balanceHistoryLink = "https://namu.wiki/w/사이퍼즈/캐릭터%20밸런싱#s-" + target!!.wikiIdx
            Common.openInternet(balanceHistoryLink, context!!)
        }
    }

    // 캐릭터 포지션 속성 로딩 함수
    private fun loadAttr(): String? {
        // UI 요소 초기화
        if (null == selectedCypher.getState()) {
            return null
        }
        // Runs on a worker thread. It shows the spinner through the UI thread, then blocks on the
        // request. It returns the IOException message on a network failure and null otherwise, and
        // the threads started in updated ignore this value.
        val target = selectedCypher.getState()
        if (isActiveState) {
            activity?.runOnUiThread {
                attrLoading.visibility = View.VISIBLE
                attrAnalyzedDateView.visibility = View.GONE
                positionList.visibility = View.GONE
            }
        }

        // 실행
        try {
            val call = RetrofitConfig.cpsp().analyzePositionAttr(target!!.nameKR)
            // An HTTP error status does not throw. It is reported through isSuccessful below, and
            // only network failures reach the catch block.
            val response = call.execute()
            if (isActiveState) {
                activity?.runOnUiThread {
                    // A character selected meanwhile has its own load running.
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    attrLoading.visibility = View.GONE
                    attrAnalyzedDateView.visibility = View.VISIBLE
                    if (!response.isSuccessful) {
                        attrAnalyzedDateView.text = String.format("포지션 데이터를 로드할 수 없습니다 (%s)", response.code())
                        return@runOnUiThread
                    }

                    // 로드 성공한 경우 파라미터 검사하여 출력
                    val attr = response.body() as AnalyzedPositionAttr
                    // A null date or an empty result list counts as "no analysis data". The list
                    // below is still attached, even if it is empty.
                    if (null == attr.analyzedDate || attr.result!!.size <= 0) {
                        attrAnalyzedDateView.text = "분석 데이터가 없습니다"
                    } else {
                        // A date containing "20" gets a suffix. For example, "2021-05-01" is shown
                        // as "2021-05-01 기준 분석 결과", while any other text is shown as it is.
                        if (attr.analyzedDate!!.contains("20")) {
                            attrAnalyzedDateView.text = attr.analyzedDate + " 기준 분석 결과"
                        } else {
                            attrAnalyzedDateView.text = attr.analyzedDate
                        }
                    }
                    // The layout manager and adapter are created anew on every load, replacing the
                    // previous character's list.
                    positionList.layoutManager = LinearLayoutManager(context)
                    positionList.adapter = AnalyzedPositionAdapter(attr.result, activity!!)
                    positionList.visibility = View.VISIBLE
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            if (isActiveState) {
                activity?.runOnUiThread {
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    attrLoading.visibility = View.GONE
                    attrAnalyzedDateView.visibility = View.VISIBLE
                    attrAnalyzedDateView.text = String.format("포지션 데이터를 로드할 수 없습니다 (%s)", e.message)
                }
            }
            return e.message
        }
        return null
    }

    // 추천 아이템 목록 로딩 함수
    private fun loadRcmdItems(): String? {
        // UI 요소 초기화
        if (selectedCypher.getState() == null) return null
        // Also rerun from the tier-change dialog. Like the other loaders, it shows its spinner
        // first, blocks on the request and returns the IOException message or null.
        val target = selectedCypher.getState()
        if (isActiveState) {
            activity?.runOnUiThread {
                itemLoading.visibility = View.VISIBLE
                itemList1.visibility = View.GONE
                itemList2.visibility = View.GONE
                // The label shows the tier meaning translated from the stored tier code. It is
                // read here on the UI thread at the start of each load.
                val tier = Tier.getInstance().translateCodeToMean(SharedPreferenceUtils.getInstance(context).flagTier)
                recommendItemLabelView.text = "추천 아이템 ($tier)"
            }
        }

        // 실행
        val flagTier = SharedPreferenceUtils.getInstance(context).flagTier
        // The tier is read again on the worker thread for the request itself. A rerun after the
        // dialog therefore uses the newly chosen tier.
        try {
            val call = RetrofitConfig.cpsp().rcmdItems(target!!.nameEN, flagTier)
            val response = call.execute()
            if (isActiveState) {
                activity?.runOnUiThread {
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    itemLoading.visibility = View.GONE
                    if (!response.isSuccessful) {
                        Toast.makeText(context, "추천 아이템 정보를 불러올 수 없습니다", Toast.LENGTH_LONG).show()
                        return@runOnUiThread
                    }
                    itemList1.visibility = View.VISIBLE
                    itemList2.visibility = View.VISIBLE
                    val rcmdItems: RcmdItems = if (response.isSuccessful) {
                        response.body() as RcmdItems
                    } else {
                        RcmdItems(target.nameEN, null)
                    }
                    // 섹션 앞쪽 절반은 첫 번째 목록, 나머지는 두 번째 목록에 표시
                    val sections = ItemSection.getInstance().getSections()
                    // The sections are split in half with integer division. With 7 sections, the
                    // first row gets indices 0 to 2 and the second row gets 3 to 6, so an odd
                    // count puts the extra section in the second row.
                    val itemList1 = ArrayList(sections.subList(0, sections.size / 2).map { rcmdItems.getSlotItem(it.en) })
                    val itemList2 = ArrayList(sections.subList(sections.size / 2, sections.size).map { rcmdItems.getSlotItem(it.en) })
                    // The local lists shadow the RecyclerView fields of the same names, which is
                    // why the fields are reached through this@CypherDetailFragment.
                    itemList1.let {
                        this@CypherDetailFragment.itemList1.adapter = RecommendItemAdapter(it, activity)
                        this@CypherDetailFragment.itemList1.setHasFixedSize(true)
                        this@CypherDetailFragment.itemList1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    itemList2.let {
                        this@CypherDetailFragment.itemList2.adapter = RecommendItemAdapter(it, activity)
                        this@CypherDetailFragment.itemList2.setHasFixedSize(true)
                        this@CypherDetailFragment.itemList2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                }
            }
        } catch (e: IOException) {
            if (isActiveState) {
                activity?.runOnUiThread {
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    itemLoading.visibility = View.GONE
                    Toast.makeText(context, "추천 아이템 정보를 불러올 수 없습니다", Toast.LENGTH_LONG).show()
                }
            }
            return e.message
        }
        return null
    }

    // 캐릭터 스킬 정보 로딩 함수
    private fun loadSkills(): String? {
        // UI 요소 초기화
        if (null == selectedCypher.getState()) return null
        // Same pattern as the other loaders. A failure is shown in skillMsg instead of a toast,
        // and the list is shown only on success.
        val target = selectedCypher.getState()
        if (isActiveState) {
            activity?.runOnUiThread {
                skillMsg.visibility = View.GONE
                skillLoading.visibility = View.VISIBLE
                skillList.visibility = View.GONE
            }
        }

        // 실행
        try {
            val call = RetrofitConfig.cpsp().getSkill(target!!.nameEN)
            val response = call.execute()
            if (isActiveState) {
                activity?.runOnUiThread {
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    skillLoading.visibility = View.GONE
                    if (!response.isSuccessful) {
                        skillMsg.visibility = View.VISIBLE
                        // %d shows the numeric HTTP status. The IOException path below uses %s
                        // with the exception message instead.
                        skillMsg.text = String.format("스킬 정보를 불러올 수 없습니다 (%d)", response.code())
                        return@runOnUiThread
                    }
                    skillList.layoutManager = LinearLayoutManager(context)
                    skillList.adapter = CypherSkillAdapter(response.body(), activity)
                    skillList.visibility = View.VISIBLE
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            if (isActiveState) {
                activity?.runOnUiThread {
                    if (selectedCypher.getState() != target) return@runOnUiThread
                    skillLoading.visibility = View.GONE
                    skillMsg.visibility = View.VISIBLE
                    skillMsg.text = String.format("스킬 정보를 불러올 수 없습니다 (%s)", e.message)
                }
            }
            return e.message
        }
        return null
    }

    // 즐겨찾기 목록 갱신
    private fun initFavorCypherList() {
        if (selectedCypher.getState() == null) return
        val target = selectedCypher.getState()
        // Reads the favorite state from FavorCyphers each time, so this also serves as the refresh
        // after toggleFavorState.
        val favorCypherList = FavorCyphers.getInst(context!!)
        val favor = favorCypherList.isFavor(target)
        // The icon's current drawable is tinted, gold for a favorite and gray otherwise, and the
        // button text offers the opposite action.
        val iconDrawable = favorIconView.drawable
        if (favor) {
            favorIconView.setImageDrawable(ViewUtil.applyTintToDrawable(iconDrawable, activity!!.resources.getColor(R.color.gold)))
            favorTextView.text = "즐겨찾기에서 제거"
        } else {
            favorIconView.setImageDrawable(ViewUtil.applyTintToDrawable(iconDrawable, activity!!.resources.getColor(R.color.gray)))
            favorTextView.text = "즐겨찾기에 추가"
        }
    }

    // 버튼 클릭 이벤트
    @OnClick(R.id.charInfo_helpAnalyze)
    internal fun helpAnalyze() {
        // The dialog has only a close button and no other actions, and it is shown through the
        // parent fragment manager.
        val dialogMaker = DialogMaker()
        dialogMaker.setValue(
                """
                주 포지션 정보는 15일 내의 랭킹 1000위 내의 사용자들의 포지션 정보를 분석한 결과입니다
                분석일자는 아래에 표시된 날짜이며, 주로 2주에 한번 정도 업데이트됩니다
                
                플레이수가 적은 캐릭터는 이 정보가 표시되지 않거나 결과가 부정확 할 수 있습니다
                """.trimIndent(),
                "닫기", null, null, null)
        dialogMaker.show(fragmentManager!!, "help getMostCharacter")
    }

    @OnClick(R.id.charInfo_moreStatistics)
    internal fun openMoreStatistics() {
        // 인기 아이템 통계를 외부 링크로 표시
        if (selectedCypher.getState() != null) {
            // Uses the same stored tier as the recommended-items request, so the external
            // statistics page matches the tier shown in the label.
            val flagTier = SharedPreferenceUtils.getInstance(context).flagTier
            val nameEN = selectedCypher.getState()!!.nameEN
            val statisticsLink = WebSite.itemStatistics(nameEN, flagTier)
            Common.openInternet(statisticsLink, context!!)
        }
    }

    @OnClick(R.id.summaryStat_moreStat)
    internal fun openCypherStatistics() {
        // Opens the general statistics screen without passing the selected character.
        val intent = Intent(context!!, StatisticsActivity::class.java)
        activity?.startActivity(intent)
    }

    // 추천 아이템 티어 변경 클릭 이벤트
    @OnClick(R.id.charInfo_changeItemFlag)
    internal fun changeItemFlag() {
        // The dialog's callback starts a new worker thread for loadRcmdItems, so the label and
        // lists reload with the new tier.
        RcmdItemFlagChangeDialog.getInstance(activity!!
        ) { Thread { loadRcmdItems() }.start() }.open()
    }

    // 커멘트 작성하기 클릭 이벤트
    @OnClick(R.id.charInfo_createComment)
    internal fun openCreateCommentDialog() {
        // Assumes a character is selected, because the non-null assertion throws otherwise. The
        // callback reloads the comment preview.
        CreateCharacterCommentDialog(activity!!, selectedCypher.getState()!!) { inflateComments() }.show()
    }

    // 커멘트 더보기 클릭 이벤트
    @OnClick(R.id.charInfo_moreComment)
    internal fun openMoreComments() {
        if (selectedCypher.getState() != null) {
            val intent = Intent(context, CypherCommentActivity::class.java)
            // The whole character object is passed under "character", while the matchup and
            // synergy screens receive only the nameKR string.
            intent.putExtra("character", selectedCypher.getState())
            startActivity(intent)
        }
    }

    // 매치업 더보기 클릭 이벤트
    @OnClick(R.id.charInfo_moreMatchup)
    internal fun openMoreMatchup() {
        if (selectedCypher.getState() != null) {
            val intent = Intent(context, MatchupActivity::class.java)
            intent.putExtra("nameKR", selectedCypher.getState()!!.nameKR)
            startActivity(intent)
        }
    }

    // 시너지 더보기 클릭 이벤트
    @OnClick(R.id.charInfo_moreSynergy)
    internal fun openMoreSynergy() {
        if (selectedCypher.getState() != null) {
            val intent = Intent(context, SynergyActivity::class.java)
            intent.putExtra("nameKR", selectedCypher.getState()!!.nameKR)
            startActivity(intent)
        }
    }

    // 즐겨찾기 버튼 클릭 이벤트
    @OnClick(R.id.charInfo_favorBtn)
    internal fun toggleFavorState() {
        // Adds or removes the character depending on its current state, then calls
        // initFavorCypherList so the icon and text match the new state.
        val favList = FavorCyphers.getInst(context!!)
        if (selectedCypher.getState() != null) {
            if (favList.isFavor(selectedCypher.getState())) {
                favList.removeFavor(selectedCypher.getState())
                Toast.makeText(context, "즐겨찾기에서 제거되었습니다", Toast.LENGTH_SHORT).show()
            } else {
                favList.addFavor(selectedCypher.getState())
                Toast.makeText(context, "즐겨찾기에 추가되었습니다\n즐겨찾기한 사이퍼는 캐릭터 정보 첫 화면에 표시됩니다", Toast.LENGTH_SHORT).show()
            }
            initFavorCypherList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, worker threads stop posting UI updates, and the subscriber ignores new
        // selections until the view is created again.
        isActiveState = false
    }

    override fun onDetach() {
        super.onDetach()
        // Unsubscribing here, not in onDestroyView, keeps the subscriber registered while the view
        // is gone. During that span the isActiveState check stops it from touching views.
        selectedCypher.unsubscribe(subscriber)
        if (null != unbinder) unbinder!!.unbind()
        unbinder = null
    }
}
