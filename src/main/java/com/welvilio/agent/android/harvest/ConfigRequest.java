/*
 * Builds a configuration request and sends it through the agent, carrying device info, device
 * state, the SDK version and a retry flag. `init()` must run first, because it fetches from the
 * agent the device info, device state, header and config sender that the other methods read.
 * `configRequestSend()` picks one of three send paths: first start, return from background, or
 * agent restart. Each path needs a network and a finished config sender, then builds a fresh
 * request, sends it and resets the sender.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;
import android.util.Log;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.Welvilio;
import com.welvilio.agent.android.ConfigSender;
import com.welvilio.agent.android.SdkInfo;
import com.welvilio.sdk.proto.PBSDKTransfer;

import log.Logger;
import log.LoggerFactory;
import session.SessionMonitor;

public class ConfigRequest
{
    private Context context;
    private SessionMonitor sessionMonitor;
    private DeviceInfo deviceInfo = null;
    private DeviceState deviceState = null;
    private RequestHeader header;
    private ConfigSender configSender;
    /**
     * Replaced with a new builder on every `buildRequest()` call, so fields from an earlier
     * request never carry over.
     */
    private PBSDKTransfer.ConfigRequest.Builder requestBuilder = null;
    private Agent agentConfig;
    /**
     * Copied into each request and also blocks the background-to-foreground path while true.
     */
    private boolean retry;
    private Logger logger = LoggerFactory.getLogger();
    /**
     * Stays true until a first-start send actually goes out, so a call skipped for lack of network
     * or a busy sender tries the first-start path again next time.
     */
    private boolean first = true;

    /**
     * Only the context and session monitor are taken here; the rest of the collaborators arrive in
     * `init()`.
     */
    public ConfigRequest(Agent agent)
    {
        this.agentConfig = agent;
        this.context = agent.getContext();
        this.sessionMonitor = agent.getSessionMonitor();
        this.retry = false;
    }

    /**
     * Reads `deviceInfo` and `deviceState`, so it needs `init()` to have run beforehand.
     */
    private void buildRequest()
    {
        logger.info("****************************************************************************");
        logger.info("************************* print ConfigRequest info *************************");
        logger.info("****************************************************************************");

        requestBuilder = PBSDKTransfer.ConfigRequest.newBuilder();

        requestBuilder.setDevInfo(deviceInfo.toProto());
        requestBuilder.setDevState(deviceState.toProto());
        requestBuilder.setSdkVersion(SdkInfo.getSdkVersion());
        requestBuilder.setRetry(this.retry);
    }

    public void configRequestSend()
    {
        if (!Welvilio.enabled())
        {
            //agent未启动
        }
        else if (first)
        {
            Log.i("BRSDK", "BRAgent start success");
            logger.info("BRAgent start success");
            if (!deviceState.isNetworkAvailable())
            {
                //无网络
                logger.warn("no network access, return ...");
            }
            else if (!configSender.isFinished())
            {
                logger.warn("config sender not finish, ignore and return ...");
            }
            else
            {
                // Cleared only here, after both checks pass, so a skipped first attempt is
                // retried.
                first = false;
                buildRequest();
                agentConfig.send(requestBuilder.build());
                // The sender is reset right after the hand-off, and `isFinished()` gates every
                // later send path.
                configSender.reset();
            }
        }
        else if (agentConfig.isBackground() && !agentConfig.isForeground(context) && !retry)
        {
            logger.debug("configRequestSend -- background -> foreground");
            // The new session starts before the network check, so it begins even when no request
            // is sent.
            sessionMonitor.getInstance().startNewSession();
            if (!deviceState.isNetworkAvailable())
            {
                logger.info("no network access, return");
            }
            else if (!configSender.isFinished())
            {
                logger.warn("background->foreground, config sender not finish, return");
            }
            else
            {
                buildRequest();
                agentConfig.send(requestBuilder.build());
                configSender.reset();
            }
        }
        else if (Welvilio.restart())
        {
            // Runs before the network and sender checks, so it happens even when no request goes
            // out.
            Welvilio.reset();
            sessionMonitor.getInstance().startNewSession();
            if (!deviceState.isNetworkAvailable())
            {
                logger.info("no network access, return");
            }
            else if (!configSender.isFinished())
            {
                logger.warn("Welvilio agent restart, config sender not finish, return");
            }
            else
            {
                buildRequest();
                agentConfig.send(requestBuilder.build());
                configSender.reset();
            }
        }
        else
        {
            logger.debug("configRequest else");
        }
    }

    /**
     * Must precede `configRequestSend()`, `buildRequest()` and `toString()`, which dereference
     * these fields.
     */
    public void init()
    {
        header = agentConfig.getHeader();
        deviceInfo = agentConfig.getDeviceInfo();
        deviceState = agentConfig.getDeviceState();
        configSender = agentConfig.getConfigSender();
    }

    public boolean isFirst()
    {
        return first;
    }

    /**
     * Passing true sends the next call down the first-start path again.
     */
    public void setFirst(boolean first)
    {
        this.first = first;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Needs `init()` beforehand, since it calls `toString()` on the header, device info and
        // device state.
        sb.append("ConfigRequest { ").append("header='").append(header.toString()).append("', deviceInfo='").append(deviceInfo.toString()).append("', deviceStateInfo='").append(deviceState.toString()).append("' }");
        return sb.toString();
    }

    /**
     * True both marks the next request as a retry and keeps the background branch from firing.
     */
    public void setRetry(boolean retry)
    {
        this.retry = retry;
    }

}
