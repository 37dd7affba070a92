// Stand-in for EasyFloat's OnFloatAnimator (com.lzf.easyfloat); the app only passes null (no animation).
package com.lzf.easyfloat.interfaces

interface OnFloatAnimator
