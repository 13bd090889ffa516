/*
 * Asset names shared by the screens: the two fonts and the single sound that LoadingScreen passes
 * to its base class, an empty extra-file list, and seven string keys produced by Strings.decode
 * when the interface is initialised.
 */
package com.game.screens;

import com.game.core.Strings;

public interface GameAssets {
    String[] fontNames = {"joltMono", "star"};
    String[] extraFiles = new String[0];
    String firstKey = Strings.decode("edgmgjgdglfcgbhegfedgphfgohe");
    String secondKey = Strings.decode("fdgigphhfcgbhegfeghcgpgn");
    String thirdKey = Strings.decode("hcgbhegfffgohegjgm");
    String fourthKey = Strings.decode("gmgbhfgogdgifpgdgphfgohe");
    String fifthKey = Strings.decode("gegbhegffpgggjhchdhegmgbhfgogdgi");
    String sixthKey = Strings.decode("gbhahafpgogbgngf");
    String seventhKey = Strings.decode("gogfhhhggfhchd");
    String[] soundFiles = {"shock.mp3"};
}
