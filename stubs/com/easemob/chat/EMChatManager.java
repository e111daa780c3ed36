/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMChatManager: an in-process chat
 * hub. Any non-empty user name signs in; the first password used (or the one given to
 * createAccountOnServer) is the account's password from then on. Each user has their own
 * conversations. A sent message is stored in the sender's conversation, and a received copy goes
 * to every other member of the group (or to the peer of a one-to-one chat): at once if that user
 * is signed in, else when they next sign in; each received copy is announced to the registered
 * listeners as EventNewMessage. Send results reach the callback through the main looper, as the
 * SDK reports them later; login results come back before login returns.
 */
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private static final int INVALID_USER_OR_PASSWORD = -1005;
    private static final int NOT_LOGGED_IN = -1003;
    private static final int USER_ALREADY_EXISTS = -1015;
    private static final int PAGE_SIZE = 20;

    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private final Map<String, List<EMMessage>> inboxes = new HashMap<String, List<EMMessage>>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    String currentUser() {
        return currentUser;
    }

    /**
     * Accounts live only in this process and are lost when it ends; the SDK registers them on the
     * server.
     */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
        if (isEmpty(username) || isEmpty(password)) {
            throw new EaseMobException(INVALID_USER_OR_PASSWORD, "user name and password must not be empty");
        }
        synchronized (this) {
            if (accounts.containsKey(username)) {
                throw new EaseMobException(USER_ALREADY_EXISTS, "user " + username + " already exists");
            }
            accounts.put(username, password);
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        List<EMMessage> received;
        synchronized (this) {
            String known = isEmpty(username) ? null : accounts.get(username);
            if (isEmpty(username) || isEmpty(password) || known != null && !known.equals(password)) {
                received = null;
            } else {
                accounts.put(username, password);
                currentUser = username;
                for (EMConversation conversation : userConversations().values()) {
                    conversation.reload(PAGE_SIZE);
                }
                received = inboxes.remove(username);
                if (received == null) {
                    received = new ArrayList<EMMessage>();
                }
                for (EMMessage message : received) {
                    getConversation(message.conversationId()).addMessage(message);
                }
            }
        }
        if (received == null) {
            callback.onError(INVALID_USER_OR_PASSWORD, "invalid user name or password");
            return;
        }
        callback.onSuccess();
        // Messages held while offline are announced one by one as EventNewMessage;
        // EventOfflineMessage, which the SDK uses for them, is never raised here.
        for (EMMessage message : received) {
            notifyListeners(EMNotifierEvent.Event.EventNewMessage, message);
        }
    }

    public synchronized void logout() {
        currentUser = null;
    }

    /** The signed-in user's conversation with a peer or group, made empty on first use. */
    public synchronized EMConversation getConversation(String username) {
        Map<String, EMConversation> userConversations = userConversations();
        EMConversation conversation = userConversations.get(username);
        if (conversation == null) {
            boolean group = EMGroupManager.getInstance().members(username) != null;
            conversation = new EMConversation(username, group ? EMConversation.EMConversationType.GroupChat
                    : EMConversation.EMConversationType.Chat);
            userConversations.put(username, conversation);
        }
        return conversation;
    }

    /** Stores the message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId()).addMessage(message);
    }

    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        final String sender = currentUser;
        message.status = EMMessage.Status.INPROGRESS;
        message.setFrom(sender);
        getConversation(message.conversationId()).addMessage(message);
        final boolean sent = sender != null && message.getTo() != null;
        List<String> recipients = null;
        if (sent && message.getChatType() == EMMessage.ChatType.Chat) {
            recipients = Arrays.asList(message.getTo());
        } else if (sent) {
            recipients = EMGroupManager.getInstance().members(message.getTo());
        }
        if (recipients != null) {
            for (String recipient : recipients) {
                if (!recipient.equals(sender)) {
                    deliver(recipient, message.receivedCopy());
                }
            }
        }
        // The status is final before sendMessage returns; the SDK's send is asynchronous, so there
        // the status changes only after it returns.
        message.status = sent ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    callback.onSuccess();
                } else {
                    callback.onError(NOT_LOGGED_IN, "not logged in or no receiver");
                }
            }
        });
    }

    private void deliver(String recipient, EMMessage message) {
        synchronized (this) {
            if (!recipient.equals(currentUser)) {
                List<EMMessage> inbox = inboxes.get(recipient);
                if (inbox == null) {
                    inbox = new ArrayList<EMMessage>();
                    inboxes.put(recipient, inbox);
                }
                inbox.add(message);
                return;
            }
            getConversation(message.conversationId()).addMessage(message);
        }
        notifyListeners(EMNotifierEvent.Event.EventNewMessage, message);
    }

    /** The app is in front again; this hub shows no notifications, so there is nothing to clear. */
    public void activityResumed() {
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(new EMNotifierEvent(event, data));
        }
    }

    private Map<String, EMConversation> userConversations() {
        Map<String, EMConversation> userConversations = conversations.get(currentUser);
        if (userConversations == null) {
            userConversations = new HashMap<String, EMConversation>();
            conversations.put(currentUser, userConversations);
        }
        return userConversations;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
