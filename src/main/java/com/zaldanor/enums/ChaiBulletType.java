/*
 * Fixed table of bullet kinds. Each constant carries a width, a height, x, y, a density, a region
 * key string and an integer loaibody value, all read back through plain getters.
 */
package com.zaldanor.enums;

public enum ChaiBulletType {
	/**
	 * All five constants share x 22.5, y 3.2 and density 0.0. They differ only in width, height,
	 * region key and loaibody.
	 */
	CHAIBULLET_BALL(0.5f, 0.5f, 22.5f, 3.2f, 0.0f, "CBL_BALL", 1),
	CHAIBULLET_BALL_POKEMON(0.6f, 0.6f, 22.5f, 3.2f, 0.0f, "CBL_BALL_POKEMON", 1),
	CHAIBULLET_CHIECGIAY(1.0f, 0.5f, 22.5f, 3.2f, 0.0f, "CBL_GIAY", 2),
	CHAIBULLET_NGOCRONG(0.7f, 0.7f, 22.5f, 3.2f, 0.0f, "CBL_NGOCRONG", 1),
	CHAIBULLET_RUGBY_BALL(1.0f, 0.6f, 22.5f, 3.2f, 0.0f, "CBL_RUGBYBALL", 1);

	private float width;
	private float height;
	private float x;
	private float y;
	private float density;
	private String regions;
	private int loaibody;
	ChaiBulletType(float width,float height,float x,float y,float density,String regions,int loai){
		this.width=width;
		this.height=height;
		this.x=x;
		this.y=y;
		this.density=density;
		this.regions=regions;
		// Stores the loai argument as loaibody. CHAIBULLET_CHIECGIAY is the only constant passing
		// 2; the other four pass 1.
		this.loaibody=loai;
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
	
	public int getLoaibody(){
		return loaibody;
	}
}
