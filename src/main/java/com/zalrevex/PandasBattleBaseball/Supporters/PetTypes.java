package com.zalrevex.PandasBattleBaseball.Supporters;

/**
 * The pet of each scenario, by scenario index.
 */
public enum PetTypes {
	DOG(1), CAT(2);

	private final int mId;

	PetTypes(final int pId) {
		mId = pId;
	}

	public static PetTypes getPetById(final int pId) {
		for (final PetTypes pet : values()) {
			if (pet.mId == pId) {
				return pet;
			}
		}
		return null;
	}
}
