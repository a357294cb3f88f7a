/*
 * Fixed table of five object kinds. Each holds a width, a height, x, y, a density and a region key
 * equal to its own constant name, all exposed through getters.
 */
package com.zaldanor.enums;

public enum CnvType {
	/**
	 * Every constant uses x 22.5 and density 0.0. The y value ranges from 1.5 up to 4.5 for
	 * CNV_SPIDERMAN.
	 */
	CNV_RAC(1.3f, 1.0f, 22.5f, 1.5f, 0.0f, "CNV_RAC"),
	CNV_RAO(1.0f, 2.0f, 22.5f, 2.0f, 0.0f, "CNV_RAO"),
	CNV_SPIDERMAN(1.5f, 3.0f, 22.5f, 4.5f, 0.0f, "CNV_SPIDERMAN"),
	CNV_THUNGMEO(1.5f, 1.0f, 22.5f, 1.5f, 0.0f, "CNV_THUNGMEO"),
	CNV_VOCHUOI(1.0f, 1.0f, 22.5f, 1.5f, 0.0f, "CNV_VOCHUOI");
	
	private float width;
	private float height;
	private float x;
	private float y;
	private float density;
	private String regions;
	
	CnvType(float width,float height,float x,float y,float density, String regionsID){
		this.width=width;
		this.height=height;
		this.x=x;
		this.y=y;
		this.density=density;
		// The regionsID argument is kept as regions and returned unchanged by getRegions.
		this.regions=regionsID;
	}
	
	public float getWidth(){
		return this.width;
	}
	
	public float getHeight(){
		return this.height;
	}
	
	public float getX(){
		return this.x;
	}
	
	public float getY(){
		return this.y;
	}
	
	public float getDensity(){
		return this.density;
	}
	
	public String getRegions(){
		return this.regions;
	}
}
