package com.weldazo.nativeresource.win;

import com.weldazo.nativeresource.SystemIcon;
import com.weldazo.startup.ui.SysTrayDisconnectListener;
import com.weldazo.startup.ui.SysTrayIconListener;

import java.io.FileNotFoundException;
import java.net.URL;

import snoozesoft.systray4j.SysTrayMenu;
import snoozesoft.systray4j.SysTrayMenuIcon;
import snoozesoft.systray4j.SysTrayMenuItem;
import snoozesoft.systray4j.SysTrayMenuListener;

/**
 * A class which provides an access to the windows system tray
 */

public class SystemTrayAccess implements Runnable, SystemIcon {

    private SysTrayMenu m_sysTrayMenu;
    private SysTrayMenuItem m_disconnectMenuItem;
    private SysTrayMenuIcon[] m_sysTrayMenuIcons;
    private boolean DEBUG = true;
    public Thread m_flashIconThr;
    private int m_lastState;
    private boolean m_sysTrayIconReqd;
    private boolean m_menuItemAdded;

    /**
     * When the tray icon is disabled in configuration, construction stops here and every update
     * method returns at once, so the menu stays null.
     */
    public SystemTrayAccess() throws FileNotFoundException {

        // loading images for caption
        String resourcePath = "/com/weldazo/startup/resource/";
        // Array order fixes the state numbers 0 to 3 used by updateSystemTrayIcon and the flashing
        // thread.
        String[] iconFiles = {"noconnect", "background", "streaming", "streaming1"};
        String[] iconTitles = {"No connections open", "Connections open - Background Class", "Connections open - Streaming Class",
                "Connections open - Streaming Class"};

        m_sysTrayMenu = null;
        m_sysTrayMenuIcons = new SysTrayMenuIcon[4];
        m_disconnectMenuItem = null;
        m_flashIconThr = null;
        m_lastState = 0;
        m_sysTrayIconReqd = false;
        m_menuItemAdded = false;

        checkSystemTrayConfig();

        if (!m_sysTrayIconReqd) {
            return;
        }

        // create listener
        SysTrayMenuListener m_sysTrayMenuListener = new SysTrayIconListener();

        URL url;
        for (int states = 0; states < 4; states++) {
            // The resource name is the path, the base name and the platform's icon extension; a
            // missing icon aborts construction with FileNotFoundException.
            url = this.getClass().getResource(new StringBuffer(String.valueOf(resourcePath)).append(iconFiles[states]).append(SysTrayMenuIcon.getExtension()).toString());

            if (url == null)
                throw new FileNotFoundException();

            m_sysTrayMenuIcons[states] = new SysTrayMenuIcon(url, iconTitles[states]);
            m_sysTrayMenuIcons[states].addSysTrayMenuListener(m_sysTrayMenuListener);

        }

        // create systray menu
        // Icon Descriptions
        // 0 - No Connection
        // 1 - Background Connections
        // 2 - Streaming Connections
        // 3 - Streaming Conenctions (Alternate - for flashing)

        m_sysTrayMenu = new SysTrayMenu(m_sysTrayMenuIcons[0]);

        // create menu items
        m_disconnectMenuItem = new SysTrayMenuItem("Disconnect");
        m_disconnectMenuItem.addSysTrayMenuListener(new SysTrayDisconnectListener());

    }

    private void checkSystemTrayConfig() {
        m_sysTrayIconReqd = com.weldazo.security.service.SecurityManager.getSecurityManager().getSystemTrayStatus();
    }

    public void updateSystemTrayIcon(int state) {

        if (!m_sysTrayIconReqd)
            return;

        //Update the System Tray Menu
        if (state == 0) { //Removing disconnect link when links have closed
            // The disconnect item is the only item this class adds, so a non-empty menu means it
            // is present.
            if (m_sysTrayMenu.getItemCount() > 0)
                m_sysTrayMenu.removeItem(m_disconnectMenuItem);
            m_menuItemAdded = false;
        } else
            if (!m_menuItemAdded) { //Adding for the first time
                m_sysTrayMenu.addItem(m_disconnectMenuItem);
                m_menuItemAdded = true;
            }

        // Each call with state 2 stops the flashing thread before it and starts a new one, and the
        // icon is set by that thread, not here.
        if (state == 2) {
            stopFlashing();
            //start the Thread which will do the flashing activity
            m_flashIconThr = new Thread(this);
            m_flashIconThr.start();

        } else {
            //Streaming state is not to be displayed at moment, Interrupt the Thread & set icon
            if ((m_flashIconThr != null) && (m_lastState == 2)) {
                stopFlashing();
            }
            // state must be 0 to 3, or the array access throws.
            m_sysTrayMenu.setIcon(m_sysTrayMenuIcons[state]);
        }

        m_lastState = state;
    }

    private void stopFlashing() {
        if (m_flashIconThr != null) {
            m_flashIconThr.interrupt();
            try {
                m_flashIconThr.join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void updateSystemTrayLabel(String label) {

        if (!m_sysTrayIconReqd)
            return;

        //Update the System Tray Menu Label
        m_sysTrayMenu.setToolTip(label);

    }

    /**
     * Alternates the streaming icon for 2000 ms with the alternate icon for 100 ms until
     * interrupted.
     */
    public void run() {
        try {
            while (true) {
                //Set streaming icon
                m_sysTrayMenu.setIcon(m_sysTrayMenuIcons[2]);
                Thread.sleep(2000);
                //Set alternate icon
                m_sysTrayMenu.setIcon(m_sysTrayMenuIcons[3]);
                Thread.sleep(100);

            }
        }
        catch (InterruptedException ex) {
            //interrupted: stop flashing
            return;
        }

    }

    public static void main(String[] args) {
    }
}
