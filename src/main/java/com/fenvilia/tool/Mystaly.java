/*
 * Declares the methods a window implements to load resources, fill a Stage and register input with
 * an InputMultiplexer. The interface fixes no call order.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;

public interface Mystaly {
	public void loadPack();// 加载资源
	public void loadIcon();// 获取资源
	public void loadData(Stage stage);//数据加载
	public void addButton(Stage stage);//添加按钮（没有按钮请留空）
	public void init(Stage stage, InputMultiplexer multiplexer);//窗口启动函数
	public void addInputAndStage(InputMultiplexer multiplexer,Stage stage);//独立add actor和按钮
}
