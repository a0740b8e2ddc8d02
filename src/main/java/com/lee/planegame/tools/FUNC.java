/*
 * Angle and movement helpers for 2D points: getAngle and getAngle_ give the direction from dst to
 * src in degrees, and getX and getY turn an angle in radians and a distance into x and y steps.
 */
package com.lee.planegame.tools;

public class FUNC {
	//获得二点的角度  四象限
	public   static  double  getAngle(float  dstx,  float  dsty,  float  srcx,  float  srcy)  
	{  

	        double  angle=0;  
	        float  x=0;  
	        float  y=0;  
	        x=srcx-dstx;  
	        y=srcy-dsty;  
	        //第四象限  
	        if(x>=0&&y>=0)  
	        {  
	                // Every quadrant branch makes the same call: atan2 already picks the quadrant
	                // from the signs, and scaling both arguments by 1000 leaves the angle
	                // unchanged.
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第三象限  
	        if(x<0&&y>=0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第二象限  
	        if(x<0&&y<0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第一象限  
	        if(x>=0&&y<0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        // The result is in degrees in (-180,180]; for example dst (0,0) and src (0,10) give
	        // atan2(10000,0) = 90. Equal points give 0.
	        return  angle*180/Math.PI;  
	}
	//获得二点的角度 右
	public   static  double  getAngle_(float  dstx,  float  dsty,  float  srcx,  float  srcy)  
	{  

	        double  angle=0;  
	        float  x=0;  
	        float  y=0;  
	        // Same computation as getAngle, with the same result.
	        x=srcx-dstx;  
	        y=srcy-dsty;  
	        //第四象限  
	        if(x>=0&&y>=0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第三象限  
	        if(x<0&&y>=0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第二象限  
	        if(x<0&&y<0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        //第一象限  
	        if(x>=0&&y<0)  
	        {  
	                angle=Math.atan2(y*1000,  x*1000);  
	        }  
	        return  angle*180/Math.PI;  
	}
	//获得角度求出移动的x
	public   static  float getX(double angle,float r){
		
		// Math.cos takes radians, so a degree value from getAngle must be converted before it is
		// passed here.
		return (float) (Math.cos(angle)*r);
	}
	//获得角度求出移动的y
	public   static  float getY(double angle,float r){
		
		return (float) (Math.sin(angle)*r);
	}
}
