/*
 * Shows device contacts from the ContactsManager singleton in a ListView, with an alphabet bar for
 * jumping to sections. When contacts are already cached, setUpData builds the adapter and
 * setUpTitle binds it to the bar. Otherwise setUpData starts loading call logs and contacts, and
 * the adapter is built and bound when a LogoutEvent arrives. The EventBus registration spans
 * onCreate to onDestroy.
 */
package com.bj58.quicktohire.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.ContactsAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.eventbus.LogoutEvent;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.bj58.quicktohire.view.CharInputListener;
import com.bj58.quicktohire.view.QuickAlphabeticBar;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * [通讯录的Fragment]
 *
 */
public class ContactsFragment extends BaseFragment implements  CharInputListener {

    /**
     * Read from the arguments in onCreate; newInstance stores them under param1 and param2.
     */
    private String firstParam;
    private String secondParam;
    private VisibilityListener listener;

    ListView contactsList;
    private ContactsAdapter contactsAdapter;
    QuickAlphabeticBar alphabeticBar;
    /**
     * Created in setUpData and handed to the alphabet bar.
     */
    private Handler contactsHandler;

    public static ContactsFragment newInstance(String param1, String param2) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    protected void setUpData() {

        contactsHandler = new ContactsHandler(this);
        contactsList = (ListView) rootView.findViewById(R.id.lv_contacts);
        // 如果有数据，直接显示，没有则加载
        if (!ContactsManager.getInstance().contacts.isEmpty()) {
            contactsAdapter = new ContactsAdapter(ContactsManager.getInstance().contacts, getActivity());
            contactsList.setAdapter(contactsAdapter);
        } else {
            // 加载数据
            ContactsManager.getInstance().loadCallLogs(0);
            ContactsManager.getInstance().loadContacts();
        }
        alphabeticBar = (QuickAlphabeticBar) rootView.findViewById(R.id.quick_alphabetic_bar);
        // Registers this fragment as the bar's CharInputListener; both of its callbacks below are
        // empty.
        alphabeticBar.setOnQuickAlphabeticBar(this);
        alphabeticBar.setHandler(contactsHandler);
    }

    @Override
    protected void setUpListeners() {

    }

    @Override
    protected void setUpTitle() {
        contactsList.setOnScrollListener(new ContactsScrollListener(this));
        // The bar needs the adapter as its section indexer; when none exists yet, the LogoutEvent
        // handler does this same binding later.
        if (contactsAdapter != null) {
            alphabeticBar.setSectionIndexer(contactsAdapter);
            alphabeticBar.setQuickAlphabeticLv(contactsList);
        }

    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCharAdded(char c) {

    }

    @Override
    public void onCharRemoved(char c) {

    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof LogoutEvent) {
            // An existing adapter is refreshed; otherwise one is created over the manager's
            // contacts and bound to the list and alphabet bar.
            if (contactsAdapter != null) {
                contactsAdapter.notifyDataSetChanged();
            } else {
                contactsAdapter = new ContactsAdapter(ContactsManager.getInstance().contacts, getActivity());
                contactsList.setAdapter(contactsAdapter);
                alphabeticBar.setSectionIndexer(contactsAdapter);
                alphabeticBar.setQuickAlphabeticLv(contactsList);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported only when AppConfig enables analytics; onPause ends the same
        // page name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("ContactsFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("ContactsFragment");
        }
    }
}
