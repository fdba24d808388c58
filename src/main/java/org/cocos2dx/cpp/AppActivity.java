// Stands in for the game's engine activity; the engine is not part of this project.
package org.cocos2dx.cpp;

/**
 * With an empty body, the test can only check this class's name as the launch target.
 */
public class AppActivity extends android.app.Activity
{
}
