// Stand-in for Minecraft 1.16.5 (stubs/): the renderer's matrix stack, which nothing here draws with.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
