/*
 * Shows the ranking for one character under a rank type picked from a spinner. init(cid)
 * subscribes a handler to typeState, which holds the selected type name. Each spinner selection is
 * stored there through setState. The handler shows the loader, retitles the card and, when the
 * name has a code in Open_CharacterRank.getRankTypeTable(), calls loadRanker. That call fetches on
 * a background thread and applies the result on the UI thread through initRanker or an error
 * message. init uses the bound views, so it must follow onCreateView.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.seltevo.Jact;
import com.github.seltevo.Subscriber;

import java.util.HashMap;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_CharacterRank;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.CypherRankerAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;

import retrofit2.Response;

public class CypherRankerFragment extends Fragment {
  @BindView(R.id.characterRanker_msg) TextView msgView;
  @BindView(R.id.characterRanker_ranking) ListView rankerListView;
  @BindView(R.id.characterRanker_loading) ProgressBar loadingView;
  @BindView(R.id.characterRankerTypeSpinner) Spinner spinner;
  @BindView(R.id.characterRanker_title) TextView titleView;

  /**
   * Holds the rank type name chosen in the spinner. The UI-thread callback reads it to tell
   * whether an answer still matches the current selection.
   */
  private Jact<String> typeState = new Jact<>("");

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.frag_cypher_ranker, container, false);
    ButterKnife.bind(this, root);
    // The list stays hidden until a load returns at least one row.
    rankerListView.setVisibility(View.GONE);
    return root;
  }

  public void init(String cid) {
    final HashMap<String, String> rankTypeTable = Open_CharacterRank.getRankTypeTable();
    // Resets the card for a new type. If the type has no code in the table, no request is made and
    // the loader stays visible.
    final Subscriber<String> subscriber = type -> {
      msgView.setVisibility(View.GONE);
      rankerListView.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);

      titleView.setText(String.format("캐릭터 랭킹 (%s)", type));
      final String typeCode = rankTypeTable.get(type);

      if (typeCode != null) {
        loadRanker(cid, typeCode);
      }
    };
    typeState.subscribe(subscriber);

    // The spinner shows the names from getRankTypes. Each selected name is looked up in
    // getRankTypeTable, so every name in that list needs a key in the table to trigger a load.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
        android.R.layout.simple_spinner_dropdown_item);

    List<String> typeList = Open_CharacterRank.getRankTypes();
    adapter.addAll(typeList);

    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's text is the key that the subscriber and the UI-thread check use.
        String type = parent.getSelectedItem().toString();
        typeState.setState(type);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void loadRanker(String cid, String typeCode) {
    // Retrofit's execute() blocks until the response arrives, so the call runs on a new thread
    // rather than the UI thread.
    new Thread(() -> {
      try {
        Response<Open_CharacterRank> response = RetrofitConfig.INSTANCE.openAPI()
            .characterRank(cid, typeCode, String.valueOf(5))
            .execute();

        // Results are posted only while the activity exists and is not destroyed; otherwise they
        // are dropped.
        if (getActivity() != null && !getActivity().isDestroyed()) {
          getActivity().runOnUiThread(() -> {
            // An answer for a type no longer selected is dropped; the selected type's load runs.
            if (!typeCode.equals(Open_CharacterRank.getRankTypeTable().get(typeState.getState()))) return;
            loadingView.setVisibility(View.GONE);

            if (response.isSuccessful()) {
              // On success the body is expected to be present; its rows go straight to initRanker.
              List<Open_CharacterRank.Ranker> rankers = response.body().rows;
              initRanker(rankers);

            } else {
              msgView.setVisibility(View.VISIBLE);
              msgView.setText(String.format("캐릭터 랭킹을 로드할 수 없습니다\n" +
                  "에러코드: %d", response.code()));
            }
          });
        }

      } catch (Exception e) {
        // Any failure, including network errors, is logged and its message is shown as a short
        // toast.
        e.printStackTrace();

        if (getActivity() != null && !getActivity().isDestroyed()) {
          getActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
          });
        }
      }
    }).start();
  }

  /**
   * An empty result shows the no-data message. Otherwise the list gets a new adapter, and its
   * height is then recalculated from its rows, which must happen after setAdapter.
   */
  private void initRanker(List<Open_CharacterRank.Ranker> rankers) {
    if (rankers.size() == 0) {
      msgView.setText("랭킹 데이터가 없습니다");
      msgView.setVisibility(View.VISIBLE);
      rankerListView.setVisibility(View.GONE);

    } else {
      msgView.setVisibility(View.GONE);
      rankerListView.setVisibility(View.VISIBLE);

      CypherRankerAdapter rankerAdapter = new CypherRankerAdapter(getContext(), rankers);
      rankerListView.setAdapter(rankerAdapter);
      ViewUtil.recalculateListViewHeightBasedOnChild(rankerListView);
    }
  }

  /**
   * The settings button opens the type spinner's dropdown as if the spinner itself had been
   * tapped.
   */
  @OnClick(R.id.characterRankerSettingBtn)
  void onClickSettingBtn() {
    spinner.performClick();
  }
}
