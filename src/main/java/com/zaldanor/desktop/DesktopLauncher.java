/*
 * Starts the game on the desktop in an LWJGL window whose title and size come from Constants,
 * handing runandcry the desktop's services object.
 */
package com.zaldanor.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.zaldanor.Utils.Constants;
import com.zaldanor.runandcry;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = Constants.GAME_NAME;
		config.width = Constants.APP_WIDTH;
		config.height = Constants.APP_HEIGHT;
		new LwjglApplication(new runandcry(new GoogleServicesStandIn()), config);
	}
}
