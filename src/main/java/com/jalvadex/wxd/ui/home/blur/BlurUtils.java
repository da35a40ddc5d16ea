/*
 * Blurs a bitmap with a stack blur and returns the result as a new mutable bitmap, leaving the
 * input's pixels as they were. Pixels are read into one int array and blurred along rows, then
 * along columns. Both passes share a single ring buffer of radius*2+1 channel triples and one
 * array of clamped edge indices. A division table precomputed from the radius turns each weighted
 * window sum into an average.
 */
package com.jalvadex.wxd.ui.home.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.lang.reflect.Array;

public class BlurUtils {
    // Weighted stack blur: a horizontal pass into per-channel arrays, then a vertical pass back into the pixels.
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        // The copy is made before the radius check. Passing true makes it mutable, so setPixels
        // can write into it at the end.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        // A radius below 1 returns null instead of a bitmap.
        if (radius < 1) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int[] pixels = new int[(width * height)];
        Log.e("pix", width + " " + height + " " + pixels.length);
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int pixelCount = width * height;
        // div is the window width; radius 40 gives div 81.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] edges = new int[Math.max(width, height)];
        // Weights peak at radius+1 in the centre and fall by one per step, so they sum to
        // (radius+1)^2, which is ((div+1)>>1)^2. For radius 40 that sum is 1681, the table holds
        // 256*1681 = 430336 entries, and divTable[s] = s/1681. An all-255 window sums to 255*1681
        // = 428655 and maps back to 255.
        int[] divTable = new int[(256 * ((div + 1) >> 1) * ((div + 1) >> 1))];
        for (int k = 0; k < ((div + 1) >> 1) * 256 * ((div + 1) >> 1); k++) {
            divTable[k] = k / (((div + 1) >> 1) * ((div + 1) >> 1));
        }
        // stack holds div rows of red, green and blue values and acts as a ring buffer for the
        // pixels currently inside the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int blueIn = 0;
            int greenOut = 0;
            int redOut = 0;
            int blueOut = 0;
            int greenIn = 0;
            int redIn = 0;
            int blueSum = 0;
            int redSum = 0;
            int greenSum = 0;
            // Primes the window at the start of the row. Positions left of column 0 are clamped,
            // so column 0 repeats there. Entries at k<=0 go into the Out sums and entries at k>0
            // into the In sums; with radius 2 the weights run 1,2,3,2,1.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[Math.min(widthMax, Math.max(k, 0)) + index];
                int[] entry = stack[k + radius];
                entry[0] = (16711680 & pixel) >> 16;
                entry[1] = (65280 & pixel) >> 8;
                entry[2] = pixel & 255;
                int weight = radiusPlusOne - Math.abs(k);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += weight * entry[2];
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                // The division table turns each weighted sum into this pixel's averaged channel
                // value.
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                // Slides the window one step right. The Out sum is subtracted from the total, the
                // oldest entry leaves Out, and its slot is refilled with the pixel radius+1 to the
                // right, which joins In and the total. The new centre entry then moves from In to
                // Out.
                int redRest = redSum - redOut;
                int greenRest = greenSum - greenOut;
                int blueRest = blueSum - blueOut;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                int redOutRest = redOut - entry[0];
                int greenOutRest = greenOut - entry[1];
                int blueOutRest = blueOut - entry[2];
                // edges is filled only on the first row and reused for later rows, because the
                // clamped column depends only on x. For example, width 100, radius 40 and x 70
                // give min(111, 99) = 99.
                if (y == 0) {
                    edges[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[edges[x] + rowOffset];
                entry[0] = (16711680 & pixel) >> 16;
                entry[1] = (65280 & pixel) >> 8;
                entry[2] = pixel & 255;
                int redInNew = redIn + entry[0];
                int greenInNew = greenIn + entry[1];
                int blueInNew = blueIn + entry[2];
                redSum = redRest + redInNew;
                greenSum = greenRest + greenInNew;
                blueSum = blueRest + blueInNew;
                stackPointer = (stackPointer + 1) % div;
                int[] nextEntry = stack[stackPointer % div];
                redOut = redOutRest + nextEntry[0];
                greenOut = greenOutRest + nextEntry[1];
                blueOut = blueOutRest + nextEntry[2];
                redIn = redInNew - nextEntry[0];
                greenIn = greenInNew - nextEntry[1];
                blueIn = blueInNew - nextEntry[2];
                index++;
            }
            rowOffset += width;
        }
        // The vertical pass reads the row-blurred channel arrays, not the original pixels, so each
        // output pixel is blurred in both directions.
        for (int x = 0; x < width; x++) {
            int blueIn = 0;
            int offset = -radius * width;
            int blueOut = 0;
            int greenOut = 0;
            int redOut = 0;
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int redIn = 0;
            int greenIn = 0;
            for (int k = -radius; k <= radius; k++) {
                // offset starts radius rows above the top and is clamped to row 0, so the part of
                // the window above the first row repeats that row.
                int source = Math.max(0, offset) + x;
                int[] entry = stack[k + radius];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int weight = radiusPlusOne - Math.abs(k);
                redSum += reds[source] * weight;
                greenSum += greens[source] * weight;
                blueSum = (weight * blues[source]) + blueSum;
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
                if (k < heightMax) {
                    offset += width;
                }
            }
            int target = x;
            int stackPointer = radius;
            int y = 0;
            while (y < height) {
                // The -16777216 mask keeps the pixel's original alpha byte, while the three
                // averaged channels replace red, green and blue.
                pixels[target] = (pixels[target] & -16777216) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                int redRest = redSum - redOut;
                int greenRest = greenSum - greenOut;
                int blueRest = blueSum - blueOut;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                int redOutRest = redOut - entry[0];
                int greenOutRest = greenOut - entry[1];
                int blueOutRest = blueOut - entry[2];
                // Row offsets are computed once, in column 0, and stored already multiplied by
                // width. For example, height 50, radius 40 and y 20 give min(61, 49) * width.
                if (x == 0) {
                    edges[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int source = edges[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int redInNew = redIn + entry[0];
                int greenInNew = greenIn + entry[1];
                int blueInNew = blueIn + entry[2];
                redSum = redRest + redInNew;
                greenSum = greenRest + greenInNew;
                blueSum = blueRest + blueInNew;
                stackPointer = (stackPointer + 1) % div;
                int[] nextEntry = stack[stackPointer];
                redOut = redOutRest + nextEntry[0];
                greenOut = greenOutRest + nextEntry[1];
                blueOut = blueOutRest + nextEntry[2];
                redIn = redInNew - nextEntry[0];
                greenIn = greenInNew - nextEntry[1];
                blueIn = blueInNew - nextEntry[2];
                // target steps down one row at a time within column x.
                target += width;
                y++;
            }
        }
        Log.e("pix", width + " " + height + " " + pixels.length);
        // The blurred pixels are written into the copy, which is returned in place of the caller's
        // bitmap.
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }
}
