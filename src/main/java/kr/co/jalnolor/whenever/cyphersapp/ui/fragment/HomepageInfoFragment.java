/*
 * Shows the game homepage's events, news, magazine articles and today's characters. onCreateView
 * binds the views, sets the title and starts a MainPageDataLoader through AsyncTaskUtils. The
 * loader receives this fragment, whose public setters each fill one section; successLoading hides
 * the loading cover and failLoading offers to quit or open the homepage. Both pagers give each
 * page the pager itself so a page can resize it to its image.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader.MainPageDataLoader;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.Event;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.Magazine;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.News;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.TodayCyphers;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.NewsAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.TodayCyphersAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class HomepageInfoFragment extends Fragment {
  /**
   * Covers the content until successLoading hides it; failLoading leaves it shown.
   */
  @BindView(R.id.maininfo_loadingWrapper) RelativeLayout loadingWrapper;
  @BindView(R.id.maininfo_contentWrapper) ScrollView contentWrapper;
  @BindView(R.id.nav_title) TextView navTitle;
  @BindView(R.id.main_eventPager) ViewPager eventPager;
  @BindView(R.id.main_newsList) ListView newsListView;
  @BindView(R.id.main_magazinePager) ViewPager magazinePager;
  @BindView(R.id.main_todayCyphersList) ListView todayListView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootLayout = (ViewGroup)inflater.inflate(R.layout.frag_homepage, container, false);
    ButterKnife.bind(this, rootLayout);

    navTitle.setText("홈페이지 공지사항/이벤트");
    init();
    return rootLayout;
  }

  private void init(){
    // Loading starts only after ButterKnife has bound the fields that the setters will use.
    AsyncTaskUtils.startAsyncTask(() -> new MainPageDataLoader(this).startLoading());

  }

  private void loadingOff(){
    loadingWrapper.setVisibility(View.GONE);
  }

  public void setEventPager(ArrayList<Event> events){
    // Event pages are all built up front, unlike the magazine pager, which makes a page per
    // request.
    List<Fragment> fragments = new ArrayList<>();

    for (int i = 0; i < events.size(); ++i){
      ImageAndTextFragment itf =  new ImageAndTextFragment();
      String imagelink = events.get(i).imageUrl;
      String url = events.get(i).linkUrl;
      // The caption carries its position, e.g. the second of 5 events reads "title (2/5)".
      String text = events.get(i).title +" ("+(i+1)+"/"+events.size()+")";

      // Passing eventPager lets the page set the pager's height to its image height plus 35dp for
      // the caption.
      itf.setResources(imagelink, url, text, eventPager);
      fragments.add(itf);
    }
    // The pages belong to this fragment's child manager, so they are saved and restored with it.
    eventPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }
      @Override
      public int getCount() {
        return fragments.size();
      }
    });
    // With the limit equal to the page count, every page stays alive instead of being destroyed
    // offscreen.
    eventPager.setOffscreenPageLimit(events.size());
  }

  public void setNewsList(ArrayList<News> news) {
    newsListView.setAdapter(new NewsAdapter(getContext(), news));
    // The list height is recalculated only after the adapter is set.
    ViewUtil.recalculateListViewHeightBasedOnChild(newsListView);
  }

  public void setMagazinePager(ArrayList<Magazine> magaList){
    magazinePager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

      @Override
      public Fragment getItem(int position) {
        // A fresh page is made on each request; setResources also stores the values as arguments,
        // so a page the adapter restores can rebuild itself.
        ImageAndTextFragment itf =  new ImageAndTextFragment();
        itf.setResources(magaList.get(position).image, magaList.get(position).link,
                magaList.get(position).title+" ("+(position+1)+"/"+magaList.size()+")",
                magazinePager);
        return itf;
      }

      @Override
      public int getCount() {
        return magaList.size();
      }
    });
    magazinePager.setOffscreenPageLimit(magaList.size());
  }

  public void successLoading() {
    loadingOff();
  }

  public void failLoading(String errorMsg) {
    DialogMaker dialogMaker = new DialogMaker();

    // errorMsg is appended unchanged after 오류정보; both choices close the activity, and the second
    // first opens the homepage through Common.openInternet.
    dialogMaker.setValue("데이터를 가져올 수 없습니다.\n\n"
                + "네트워크 상태가 좋지 않거나 홈페이지 점검시간일 수 있습니다\n"
                + "이 문제가 반복되는 경우, 앱을 지우고 다시 설치하세요.\n\n"
                + "오류정보: "+errorMsg,
          "앱을 종료", "홈페이지로 이동",
           () -> {
              dialogMaker.dismiss();
              getActivity().finish();
            },
           () -> {
             Common.openInternet("http://cyphers.nexon.com/cyphers/main", getContext());
             dialogMaker.dismiss();
             getActivity().finish();
            });
    dialogMaker.show(getActivity().getSupportFragmentManager(), "EventList Loading Error Dialog");

      }

  public void setTodayList(ArrayList<TodayCyphers> todayList) {
    // As with the news list, the height is recalculated only after the adapter is set.
    todayListView.setAdapter(new TodayCyphersAdapter(getContext(), todayList));
    ViewUtil.recalculateListViewHeightBasedOnChild(todayListView);
  }
}
