package com.ixtavio.mergedragonscalculator;

/**
 * Launcher screen: the hub with its bottom navigation and the buttons to the wiki and calculator.
 */
public class MainActivity extends ToolsActivity {
}
