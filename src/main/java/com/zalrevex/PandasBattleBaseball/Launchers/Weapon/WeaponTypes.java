/*
 * Weapons the panda can hold; the bat is the only one.
 */
package com.zalrevex.PandasBattleBaseball.Launchers.Weapon;

public enum WeaponTypes {
	BAT
}
