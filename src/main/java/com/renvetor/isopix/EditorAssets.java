/*
 * Loads the editor's UI texture regions and bitmap font from a single texture atlas, holds them in
 * static fields, and sets the texture filtering used to draw them. loadAssets must run before any
 * field is read, since every field stays null until then, and it needs the libGDX GL context
 * because it creates textures. After dispose releases the atlas and font, the regions point at
 * freed textures until loadAssets runs again. setTextureFilter may be called before or after
 * loading, because the flag is stored first and reapplied at the end of loadAssets.
 */
package com.renvetor.isopix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class EditorAssets 
{   
	public static TextureRegion sizeTwoIndicator,sizeThreeIndicator,moreIndicator;
    public static TextureRegion colorChooserTool, colorPickerTool;
    public static TextureRegion menuButton, backButton, moveButton, moveButtonActive, zoomInButton, zoomOutButton;
    public static TextureRegion transparentBackground, whitePixel,blankIcon;
    
    public static BitmapFont droidSansFont;
    public static TextureAtlas atlas;
    
    public static TextureRegion penTool, eraserTool, lineTool, fillTool, selectionTool, moveTool, moveToolDisabled, isolineTool, rectTool, isorectTool, circleTool, ellipseTool, copyIcon, cutIcon, eraserToolButton, rotateIcon, horizontalFlip, verticalFlip, tickIcon, crossIcon, buttonBackground, buttonBackgroundDisabled, buttonBackgroundSelected, buttonBackgroundDefault;
    
    public static TextureRegion sizeOneIndicator;
    
    /**
     * Remembered filter choice; false means nearest-neighbour sampling, which keeps pixel edges
     * hard when scaled.
     */
    public static boolean linearFiltering = false;
    
    public static void loadAssets()
    {
    		// Every region below is looked up in this one atlas; findRegion returns null for a
    		// name the atlas lacks, so a missing image shows up later as a null field rather than
    		// here.
    		atlas = new TextureAtlas(Gdx.files.internal("pack.atlas"));
    		
    		// Config.assetPrefix is put in front of each name, so a different prefix picks another
    		// set of identically named images from the same atlas.
    		penTool = atlas.findRegion(Config.assetPrefix + "pen_tool");
    		eraserTool = atlas.findRegion(Config.assetPrefix + "eraser_tool");
    		lineTool = atlas.findRegion(Config.assetPrefix + "line_tool");
    		fillTool = atlas.findRegion(Config.assetPrefix + "fill_tool");
    		selectionTool = atlas.findRegion(Config.assetPrefix + "selection_tool");
    		moveTool = atlas.findRegion(Config.assetPrefix + "move_tool");
    		moveToolDisabled = atlas.findRegion(Config.assetPrefix + "move_tool_disabled");
    		isolineTool = atlas.findRegion(Config.assetPrefix + "isoline_tool");
    		rectTool = atlas.findRegion(Config.assetPrefix + "rect_tool");
    		isorectTool = atlas.findRegion(Config.assetPrefix + "isorect_tool");
    		circleTool = atlas.findRegion(Config.assetPrefix + "circle_tool");
    		ellipseTool = atlas.findRegion(Config.assetPrefix + "ellipse_tool");
    		copyIcon = atlas.findRegion(Config.assetPrefix + "copy");
    		cutIcon = atlas.findRegion(Config.assetPrefix + "cut");
    		// Same atlas name as eraserTool, so both fields refer to one image;
    		// buttonBackgroundDefault likewise repeats button_background.
    		eraserToolButton = atlas.findRegion(Config.assetPrefix + "eraser_tool");
    		rotateIcon = atlas.findRegion(Config.assetPrefix + "rotate");
    		horizontalFlip = atlas.findRegion(Config.assetPrefix + "horizontal_flip");
    		verticalFlip = atlas.findRegion(Config.assetPrefix + "vertical_flip");
    		tickIcon = atlas.findRegion(Config.assetPrefix + "tick");
    		crossIcon = atlas.findRegion(Config.assetPrefix + "cross");
    		buttonBackground = atlas.findRegion(Config.assetPrefix + "button_background");
    		buttonBackgroundSelected = atlas.findRegion(Config.assetPrefix + "button_background_selected");
    		buttonBackgroundDisabled = atlas.findRegion(Config.assetPrefix + "button_background_disabled");
    		buttonBackgroundDefault = atlas.findRegion(Config.assetPrefix + "button_background");
    		
    		sizeOneIndicator = atlas.findRegion(Config.assetPrefix + "size_one_indicator");
    		sizeTwoIndicator = atlas.findRegion(Config.assetPrefix + "size_two_indicator");
    		sizeThreeIndicator = atlas.findRegion(Config.assetPrefix + "size_three_indicator");
    		
    		moreIndicator = atlas.findRegion(Config.assetPrefix + "more_indicator");
    		
    		colorChooserTool = atlas.findRegion(Config.assetPrefix + "color_chooser_tool");
			colorPickerTool =  atlas.findRegion(Config.assetPrefix + "color_picker_tool");
			
			menuButton = atlas.findRegion(Config.assetPrefix + "menu_button");
			backButton = atlas.findRegion(Config.assetPrefix + "back_button");
			moveButton = atlas.findRegion(Config.assetPrefix + "move_button");
    		moveButtonActive = atlas.findRegion(Config.assetPrefix + "move_button_active");
    		zoomInButton = atlas.findRegion(Config.assetPrefix + "zoom_in_button");
    		zoomOutButton = atlas.findRegion(Config.assetPrefix + "zoom_out_button");
    		
    		// These three are looked up without the prefix, so one image serves every prefix.
    		transparentBackground = atlas.findRegion("transparent_background");
    		whitePixel = atlas.findRegion("white_pixel");
    		blankIcon = atlas.findRegion("blank");
            			
    		// The font file names include Config.fontSize; with a size of 24 they are
    		// data/droidsans-24.fnt and its page image data/droidsans-24_0.png. The false argument
    		// leaves the glyphs unflipped.
    		droidSansFont = new BitmapFont(Gdx.files.internal("data/droidsans-" + Config.fontSize + ".fnt"), Gdx.files.internal("data/droidsans-" + Config.fontSize + "_0.png"), false);
			
    		// Applies the stored flag now that penTool exists.
    		setTextureFilter(linearFiltering);
    }
    
    public static void dispose()
    {
    		atlas.dispose();
    		droidSansFont.dispose();
    }
    
    public static void setTextureFilter(boolean linearFiltering)
    {
		EditorAssets.linearFiltering = linearFiltering;
    		
    		// Before loadAssets penTool is null, so only the flag is recorded. Only the texture
    		// behind penTool is changed, and regions on any other atlas page keep their filter.
    		if(penTool != null){
        		if(linearFiltering){
        			EditorAssets.penTool.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        		}
        		else{
        			EditorAssets.penTool.getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        		}
        	}
    }

}
