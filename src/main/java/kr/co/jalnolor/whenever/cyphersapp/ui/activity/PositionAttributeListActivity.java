/*
 * Shows position attributes split into five lists, loaded in the background. onCreate sets the
 * layout, binds views, shows the loading overlay, builds the floating tool menu and starts a
 * PositionAttributeLoader. Its callback then decides the screen's state. On success the five
 * RecyclerViews are filled from the result and the overlay is hidden; on failure a toast shows the
 * error and the activity closes.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.boommenu.BoomMenuButton;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader.PositionAttributeLoader;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.PositionAttributeListAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;

public class PositionAttributeListActivity extends AppCompatActivity {

  @BindView(R.id.nav_title) TextView navTitle;

  @BindView(R.id.pAttr_list_all) RecyclerView attrList_all;
  @BindView(R.id.pAttr_list_assassin) RecyclerView attrList_assassin;
  @BindView(R.id.pAttr_list_ad) RecyclerView attrList_ad;
  @BindView(R.id.pAttr_list_tanker) RecyclerView attrList_tanker;
  @BindView(R.id.pAttr_list_supporter) RecyclerView attrList_supporter;

  @BindView(R.id.pAttr_loading) ViewGroup loadingWrapper;

  @BindView(R.id.pAttr_toolBox) BoomMenuButton toolBox;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_positionattr);

    // Must follow setContentView, since binding looks the views up in the layout just set.
    ButterKnife.bind(this);

    navTitle.setText("포지션 특성");

    // The overlay is shown before loading starts so it covers the lists until success hides it.
    onLoading();
    initToolBox();

    // Creates the loader with this activity and a callback, then starts it through the task given
    // to AsyncTaskUtils.
    AsyncTaskUtils.startAsyncTask(() -> new PositionAttributeLoader(PositionAttributeListActivity.this, new Loader.UICallback<PositionAttribute>() {
      @Override public void fail(String description) {
        // The toast shows a fixed network message followed by the loader's description, then
        // finish closes the screen since there is nothing to show.
        Toast.makeText(getApplicationContext(), "데이터를 로드할 수 없습니다\n네트워크 상태를 확인하세요\n\n" + description, Toast.LENGTH_SHORT).show();
        finish();
      }
      @Override public void invalidUser() {}
      @Override public void emptyData() {}
      @Override public void success(PositionAttribute result) {
        // Lists are filled before the overlay is removed, so they are populated by the time they
        // become visible.
        initAttributeList(result);
        offLoading();
      }
    }).startLoading());
  }

  /**
   * Each list gets a vertical LinearLayoutManager and an adapter over the attributes the result
   * returns for one category label; calling this again replaces all five adapters.
   */
  final void initAttributeList(PositionAttribute source) {
    attrList_all.setLayoutManager(new LinearLayoutManager(this));
    attrList_assassin.setLayoutManager(new LinearLayoutManager(this));
    attrList_ad.setLayoutManager(new LinearLayoutManager(this));
    attrList_tanker.setLayoutManager(new LinearLayoutManager(this));
    attrList_supporter.setLayoutManager(new LinearLayoutManager(this));

    attrList_all.setAdapter(new PositionAttributeListAdapter(source.getCategorizedAttributes("공통"), this));
    attrList_assassin.setAdapter(new PositionAttributeListAdapter(source.getCategorizedAttributes("근거리딜러"), this));
    attrList_ad.setAdapter(new PositionAttributeListAdapter(source.getCategorizedAttributes("원거리딜러"), this));
    attrList_tanker.setAdapter(new PositionAttributeListAdapter(source.getCategorizedAttributes("탱커"), this));
    attrList_supporter.setAdapter(new PositionAttributeListAdapter(source.getCategorizedAttributes("서포터"), this));
  }

  private void onLoading() {
    loadingWrapper.setVisibility(View.VISIBLE);
  }

  final void offLoading() {
    // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
    loadingWrapper.setVisibility(View.GONE);
  }

  private void initToolBox() {
    // Starts from the shared built-in menu for WebSite.positionAttributes(), then appends a help
    // entry; the list must be complete before setMenu hands it to the tool box.
    List<BoomMenuUtil.BoomMenu> menu = BoomMenuUtil.getBuiltinMenu(this, WebSite.positionAttributes(), "포지션 별 특성 정보");
    menu.add(new BoomMenuUtil.BoomMenu("특성 도움말", () -> {
      DialogMaker dialog = new DialogMaker();

      // The help text explains the three attribute slots and the destroyed-tower totals at which
      // levels 2 and 3 activate; "닫기" is the close button label and the remaining arguments are
      // left null.
      dialog.setValue(
          "특성은 3개를 골라 사용할 수 있습니다.\n\n" +
          "1,3레벨에는 전용 특성 또는 공용 특성을 사용할 수 있으며\n2레벨에는 공용 특성만 사용할 수 있습니다.\n\n" +
          "1레벨 특성은 게임 시작과 동시에 발동됩니다." +
          "\n2레벨 특성은 적/아군의 파괴된 포탑 개수가 총 5개 이상일 때 부터 발동됩니다." +
          "\n3레벨 특성은 적/아군의 파괴된 포탑 개수가 총 8개 이상일 때 부터 발동됩니다."
          ,"닫기", null, null, null
      );

      // The tag identifies this dialog in the fragment manager.
      dialog.show(getSupportFragmentManager(), "help position attribute");
    }, getResources().getDrawable(R.drawable.baseline_help_outline_24), getResources().getColor(R.color.white)));

    BoomMenuUtil.setMenu(toolBox, menu);
  }
}
