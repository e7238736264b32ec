package com.renvetor.isopix;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.i;

/**
 * Static holder for the editor's atlas entries and font. loadAssets must run before any field is
 * read; until then every field is null.
 */
public class EditorAssets 
{   
	public static i sizeTwoIndicator,sizeThreeIndicator,moreIndicator;
    public static i colorChooserTool, colorPickerTool;
    public static i menuButton, backButton, moveButton, moveButtonActive, zoomInButton, zoomOutButton;
    public static i transparentBackground, whitePixel,blankIcon;
    
    public static a droidSansFont;
    public static g atlas;
    
    public static i penTool, eraserTool, lineTool, fillTool, selectionTool, moveTool, moveToolDisabled, isolineTool, rectTool, isorectTool, circleTool, ellipseTool, copyIcon, cutIcon, eraserToolButton, rotateIcon, horizontalFlip, verticalFlip, tickIcon, crossIcon, buttonBackground, buttonBackgroundDisabled, buttonBackgroundSelected, buttonBackgroundDefault;
    
    public static i sizeOneIndicator;
    
    public static boolean linearFiltering = false;
    
    public static void loadAssets()
    {
    		// Every entry below comes from this one atlas. dispose releases it, after which the
    		// fields are no longer usable.
    		atlas = new g(com.badlogic.gdx.g.e.b("pack.atlas"));
    		
    		// Names carry Config.assetPrefix, so one atlas can hold several sets. The last three
    		// lookups below omit the prefix.
    		penTool = atlas.a(Config.assetPrefix + "pen_tool");
    		eraserTool = atlas.a(Config.assetPrefix + "eraser_tool");
    		lineTool = atlas.a(Config.assetPrefix + "line_tool");
    		fillTool = atlas.a(Config.assetPrefix + "fill_tool");
    		selectionTool = atlas.a(Config.assetPrefix + "selection_tool");
    		moveTool = atlas.a(Config.assetPrefix + "move_tool");
    		moveToolDisabled = atlas.a(Config.assetPrefix + "move_tool_disabled");
    		isolineTool = atlas.a(Config.assetPrefix + "isoline_tool");
    		rectTool = atlas.a(Config.assetPrefix + "rect_tool");
    		isorectTool = atlas.a(Config.assetPrefix + "isorect_tool");
    		circleTool = atlas.a(Config.assetPrefix + "circle_tool");
    		ellipseTool = atlas.a(Config.assetPrefix + "ellipse_tool");
    		copyIcon = atlas.a(Config.assetPrefix + "copy");
    		cutIcon = atlas.a(Config.assetPrefix + "cut");
    		// Uses the same atlas name as eraserTool, and buttonBackgroundDefault likewise repeats
    		// buttonBackground.
    		eraserToolButton = atlas.a(Config.assetPrefix + "eraser_tool");
    		rotateIcon = atlas.a(Config.assetPrefix + "rotate");
    		horizontalFlip = atlas.a(Config.assetPrefix + "horizontal_flip");
    		verticalFlip = atlas.a(Config.assetPrefix + "vertical_flip");
    		tickIcon = atlas.a(Config.assetPrefix + "tick");
    		crossIcon = atlas.a(Config.assetPrefix + "cross");
    		buttonBackground = atlas.a(Config.assetPrefix + "button_background");
    		buttonBackgroundSelected = atlas.a(Config.assetPrefix + "button_background_selected");
    		buttonBackgroundDisabled = atlas.a(Config.assetPrefix + "button_background_disabled");
    		buttonBackgroundDefault = atlas.a(Config.assetPrefix + "button_background");
    		
    		sizeOneIndicator = atlas.a(Config.assetPrefix + "size_one_indicator");
    		sizeTwoIndicator = atlas.a(Config.assetPrefix + "size_two_indicator");
    		sizeThreeIndicator = atlas.a(Config.assetPrefix + "size_three_indicator");
    		
    		moreIndicator = atlas.a(Config.assetPrefix + "more_indicator");
    		
    		colorChooserTool = atlas.a(Config.assetPrefix + "color_chooser_tool");
			colorPickerTool =  atlas.a(Config.assetPrefix + "color_picker_tool");
			
			menuButton = atlas.a(Config.assetPrefix + "menu_button");
			backButton = atlas.a(Config.assetPrefix + "back_button");
			moveButton = atlas.a(Config.assetPrefix + "move_button");
    		moveButtonActive = atlas.a(Config.assetPrefix + "move_button_active");
    		zoomInButton = atlas.a(Config.assetPrefix + "zoom_in_button");
    		zoomOutButton = atlas.a(Config.assetPrefix + "zoom_out_button");
    		
    		transparentBackground = atlas.a("transparent_background");
    		whitePixel = atlas.a("white_pixel");
    		blankIcon = atlas.a("blank");
            			
    		// Files are picked by Config.fontSize. For example, size 24 reads
    		// data/droidsans-24.fnt and data/droidsans-24_0.png.
    		droidSansFont = new a(com.badlogic.gdx.g.e.b("data/droidsans-" + Config.fontSize + ".fnt"), com.badlogic.gdx.g.e.b("data/droidsans-" + Config.fontSize + "_0.png"), false);
			
    		// Applies the stored filtering choice, nearest by default, to the freshly loaded
    		// atlas.
    		setTextureFilter(linearFiltering);
    }
    
    public static void dispose()
    {
    		atlas.c();
    		droidSansFont.c();
    }
    
    /**
     * The choice is recorded even before loading, and loadAssets applies it later.
     */
    public static void setTextureFilter(boolean linearFiltering)
    {
		EditorAssets.linearFiltering = linearFiltering;
    		
    		// Before loadAssets penTool is null, so only the flag is stored.
    		if(penTool != null){
        		// Linear smooths scaled pixels; Nearest keeps hard pixel edges.
        		if(linearFiltering){
        			EditorAssets.penTool.c().a(com.badlogic.gdx.graphics.s.Linear, com.badlogic.gdx.graphics.s.Linear);
        		}
        		else{
        			EditorAssets.penTool.c().a(com.badlogic.gdx.graphics.s.Nearest, com.badlogic.gdx.graphics.s.Nearest);
        		}
        	}
    }

}
