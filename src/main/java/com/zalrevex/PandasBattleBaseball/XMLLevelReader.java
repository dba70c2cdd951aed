/*
 * Walks an XML resource with a pull parser and takes the ninjas attribute of each level start tag
 * into mNinjasCount. The value stays until the next readLevel, so getNinjasCount reports the last
 * level read.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a level file: {@code <level ninjas="N"/>}.
 */
public class XMLLevelReader {

	private int mNinjasCount;

	public void readLevel(final Activity pActivity, final int pXmlId) {
		final XmlResourceParser parser = pActivity.getResources().getXml(pXmlId);
		try {
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && "level".equals(parser.getName())) {
					// A tag without the attribute sets 0. If several level tags appear, the last
					// one wins.
					mNinjasCount = parser.getAttributeIntValue(null, "ninjas", 0);
				}
			}
		} catch (final XmlPullParserException | IOException e) {
			// Parse and read errors are rethrown unchecked with the resource id. The finally block
			// closes the parser on both paths.
			throw new IllegalStateException("Cannot read level " + pXmlId, e);
		} finally {
			parser.close();
		}
	}

	public int getNinjasCount() {
		return mNinjasCount;
	}
}
