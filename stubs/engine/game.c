#include <jni.h>
#include <stdio.h>
