package com.mz.smartpaw.models;

/**
 * Whether a label is selected by the current pet.
 */
public enum LabelsType {

	UNSELECTED,//未被单前宠物选中
	SELECTED//被单前宠物选中
}
